/*
 * When the scroll listener asks for another page, forwards the page number and the screen's
 * current filters to a BrokerageDetail screen.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.ui.happinest_bank.BrokerageDetail
import com.beltenor.brigade.utils.PaginatingScrollListener

/** Loads the next page of the brokerage list, with the filters the screen holds. */
class BrokerageScrollListener(layoutManager: LinearLayoutManager, private val target: Any, private val pageSize: Int) :
    PaginatingScrollListener(layoutManager) {

    override fun loadMoreItems(page: Int) {
        // Because target is typed Any, only a BrokerageDetail gets a request, and any other target
        // makes this a no-op.
        when (target) {
            is BrokerageDetail -> {
                target.isLoadingMore = true
                target.currentPage = page
                target.requestBrokerageData(
                    target.viewModel, page, target.projectId, target.filteredYear, target.isFiltered,
                    pageSize, target.enquiryId, target.cpId
                )
            }
        }
    }
}
