/*
 * Handles a click by reading the clicked view's tag as CPTeamMembersList.
 */
package unnamed

import android.view.View
import com.beltenor.brigade.data.models.CPTeamMembersList

class TeamMemberClickListener : View.OnClickListener{
    override fun onClick(v: View) {
        val selected = v.tag as CPTeamMembersList
    }

}
