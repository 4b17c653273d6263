/*
 * Handles the search action of the team members search field. It copies the field's text into the
 * activity's searchQuery, storing null instead of an empty string, refetches members from page 0
 * and hides the keyboard. Any other editor action returns false so default handling goes on.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.beltenor.brigade.ui.team_members.TeamMembersActivity
import com.beltenor.winnre.larsentoubro.R

/**
 * Runs the team member search when the keyboard's search action is pressed.
 */
class TeamMembersSearchEditorActionListener(private val activity: TeamMembersActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchQuery = activity.findViewById<AppCompatEditText>(R.id.searchET).text.toString()
            // An empty field leaves searchQuery null rather than holding an empty string.
            activity.searchQuery?.takeIf { it.isEmpty() }?.let { activity.searchQuery = null }
            
            // Refetch from the first page
            activity.fetchMembers(0)

            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.findViewById<AppCompatEditText>(R.id.searchET).windowToken, 0)
            // Returning true marks the search action as consumed.
            return true
        }
        return false
    }
}
