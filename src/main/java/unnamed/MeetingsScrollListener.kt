package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.utils.PaginatingScrollListener

/** Loads the next page of meetings with the screen's filters. */
class MeetingsScrollListener(layoutManager: LinearLayoutManager, private val callback: MeetingsActivity) :
    PaginatingScrollListener(layoutManager) {
    override fun loadMoreItems(page: Int) = callback.fetchMeetings(page, false)
}
