package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.utils.PaginatingScrollListener

/**
 * Paging of the purchase-order list. The server sends every open order in one answer (the request
 * has no page), so reaching the end only marks the last page.
 */
class InvoicePageScrollListener(layoutManager: LinearLayoutManager, private val fragment: InvoiceListFragment, private val pageSize: Int) :
    PaginatingScrollListener(layoutManager) {

    override fun loadMoreItems(page: Int) {
        isLastPage = true
        fragment.isLoading = false
    }
}
