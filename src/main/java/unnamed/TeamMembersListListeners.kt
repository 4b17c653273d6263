/*
 * Two listeners feed the fragment's view model. The scroll listener turns a page into a start and
 * a size. The refresh listener reloads from zero.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R

/** Next page of the channel partner's team members. */
class TeamMembersScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: TeamMembersListFragment,
    private val root: View,
    private val pageSize: Int
) : PaginatingScrollListener(layoutManager) {
    override fun loadMoreItems(page: Int) {
        // The start is page times pageSize: with pageSize 10, page 2 passes 20 and 10. A null view
        // model loads nothing.
        fragment.viewModel?.loadTeamMembers(fragment.columnCount, page * pageSize, pageSize)
    }
}

/** Pull-to-refresh reloads the first page of team members. */
class TeamMembersRefreshListener(private val root: View, private val fragment: TeamMembersListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel?.loadTeamMembers(fragment.columnCount, 0, 10)
        // The spinner stops at once, before the load answers.
        root.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
    }
}
