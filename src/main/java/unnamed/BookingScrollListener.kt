package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.utils.PaginatingScrollListener

/** Next page of the booking list, keeping the filters in force. */
class BookingScrollListener(layoutManager: LinearLayoutManager, private val activity: BookaVisitActivity) :
    PaginatingScrollListener(layoutManager) {
    override fun onLoadMore(page: Int) {
        activity.loadBookings(page, false)
    }
}
