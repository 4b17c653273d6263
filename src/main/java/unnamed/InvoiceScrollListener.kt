package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.ui.invoice.InvoiceListingActivity
import com.beltenor.brigade.utils.PaginatingScrollListener

/** Asks the older invoice list for its next page; the footer shows while it loads. */
class InvoiceScrollListener(layoutManager: LinearLayoutManager, private val activity: InvoiceListingActivity) :
    PaginatingScrollListener(layoutManager) {
    override fun loadMoreItems(page: Int) {
        activity.isLoadingMore = true
        activity.viewModel.page.postValue(page)
    }
}
