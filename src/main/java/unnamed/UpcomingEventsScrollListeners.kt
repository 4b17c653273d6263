/*
 * Two scroll listeners that the upcoming-events fragment attaches to its list together. The first
 * passes each page number that PaginatingScrollListener asks for to the fragment's loadEvents. The
 * second hides the soft keyboard once the user starts dragging the list. Both reach the fragment
 * through the reference they hold.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.utils.PaginatingScrollListener

/** Loads the next page of upcoming events. */
class UpcomingEventsScrollListener(layoutManager: LinearLayoutManager, private val fragment: UpcomingEventsFragment) :
    PaginatingScrollListener(layoutManager) {
    override fun loadMoreItems(page: Int) = fragment.loadEvents(page)
}

/** Scrolling the events list puts the search keyboard away. */
class UpcomingEventsKeyboardScrollListener(private val fragment: UpcomingEventsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the change into a user drag reacts. Settling and idle changes leave the keyboard as
        // it is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(recyclerView.windowToken, 0)
        }
    }
}
