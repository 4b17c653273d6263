/*
 * Feeds a spinner of team member roles, styling both the closed view and the drop-down rows. It
 * highlights the row at the activity's selectedRolePosition and writes the shown role back into
 * the activity's role field whenever the closed view is drawn.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity
import com.beltenor.winnre.larsentoubro.R

class TeamRoleSpinnerAdapter(val activity: AddTeamMemberActivity, roles: Array<String>) :
    ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, roles) {


        /**
         * Clears the list's padding, then gives the row at selectedRolePosition the toolbar color
         * and selected text color, and every other row the card background and charcoal grey.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            parent.setPadding(0, 0, 0, 0);
            val v = super.getDropDownView(position, convertView, parent) as TextView
            v.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
            v.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
            v.textSize = 16f
            if (position == activity.selectedRolePosition) {
                v.setBackgroundResource(R.color.toolbar_color)
                v.setTextColor(context.resources.getColor(R.color.dropdown_selected_txt_color))
            } else {
                v.setBackgroundResource(R.color.day_night_card_background)
                v.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
            }
            return v
        }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var v = super.getView(position, convertView, parent) as TextView
        v.setTextColor(
            context.resources.getColor(
                R.color.day_night_happinest_grey,
                null
            )
        )
        v.textSize = 16f
        v.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)

        // Side effect on every draw: the activity's role takes the shown text, with "Partner"
        // stored as "LEAD_CP"; the placeholder text is stored as it is.
        activity.role = v.text as String
        if(activity.role == "Partner") activity.role = "LEAD_CP"
        // The placeholder keeps charcoal grey, so it looks different from a chosen role.
        if(v.text == "Select Team Member Role")
            v.setTextColor(context.resources.getColor(R.color.day_night_charcoal_grey))
        else v.setTextColor(context.resources.getColor(R.color.day_night_happinest_grey))
        v.textSize = 16f

        return v
    }

}
