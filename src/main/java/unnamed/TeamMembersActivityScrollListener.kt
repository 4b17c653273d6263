/*
 * Hands each page number it receives in onLoadMore straight to the team members activity's fetch,
 * so the activity decides what that page loads.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.ui.team_members.TeamMembersActivity
import com.beltenor.brigade.utils.PaginatingScrollListener

/** Next page of team members, with the current search. */
class TeamMembersActivityScrollListener(layoutManager: LinearLayoutManager, private val activity: TeamMembersActivity) :
    PaginatingScrollListener(layoutManager) {
    override fun onLoadMore(page: Int) {
        activity.fetchMembers(page)
    }
}
