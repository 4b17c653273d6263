/*
 * Runs a notification search when the keyboard's search action is pressed. It copies the searchET
 * text into the activity's searchQuery, reloads the notifications and hides the keyboard.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.beltenor.brigade.ui.notification.NotificationActivity
import com.beltenor.winnre.larsentoubro.R

class NotificationSearchEditorActionListener(private val activity: NotificationActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchQuery = activity.findViewById<AppCompatEditText>(R.id.searchET).text.toString()
            // An empty box is stored as null rather than as an empty string.
            activity.searchQuery = searchQuery.ifEmpty { null }
            activity.loadNotifications()
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.findViewById<AppCompatEditText>(R.id.searchET).windowToken, 0)
            // Returning true marks the search action as handled. Other actions return false, so
            // their default handling still runs.
            return true
        }
        return false
    }
}
