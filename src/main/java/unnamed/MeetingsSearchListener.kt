/*
 * Runs a meetings search when the keyboard's search action fires. The search field's text goes
 * into the activity's sortOrder, with blank text stored as null. It then reloads meetings from
 * page 0 as a refresh and hides the keyboard. The event is consumed; other actions return false
 * and get default handling.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.winnre.larsentoubro.R

class MeetingsSearchListener(private val activity: MeetingsActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId==EditorInfo.IME_ACTION_SEARCH){
            activity.sortOrder = activity.findViewById<AppCompatEditText>(R.id.searchET).text.toString()
            // Storing null rather than "" lets fetchMeetings treat a cleared search as no query.
            if(activity.sortOrder.isNullOrEmpty()){
                activity.sortOrder = null
            }
            activity.fetchMeetings(pageIndex = 0, isRefresh = true)

            // Hide Keyboard
            val imm: InputMethodManager = activity.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.findViewById<AppCompatEditText>(R.id.searchET).windowToken, 0)
            return true
        }
        return false
    }
}
