package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.winnre.larsentoubro.R

/** Pull-to-refresh of a list screen: reloads its first page. The screen may come first or second. */
class RefreshListener(private val first: Any, private val second: Any? = null) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (val target = if (first is Int) second else first) {
            is BookaVisitActivity -> {
                target.findViewById<SwipeRefreshLayout>(R.id.refreshRL).isRefreshing = false
                target.loadBookings(0, true)
            }
            is UpcomingEventsFragment -> {
                target.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
                target.loadEvents(0)
            }
            // The catalogue reloads with the current filters.
            is ProjectListingActivity -> target.loadProjects(target.vm, false)
        }
    }
}
