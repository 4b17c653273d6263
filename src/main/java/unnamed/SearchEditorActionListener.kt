/*
 * Handles the keyboard search action for one of two screens, picked by the runtime type of target.
 * For CustomersActivity it reloads customers from page 0. Any other target is cast to
 * ProspectManagementActivity, which reads its query from searchET, stores an empty query as null,
 * fetches bookings from page 0 and hides the keyboard. Returning true consumes the search action,
 * and any other action returns false.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity
import com.beltenor.winnre.larsentoubro.R

class SearchEditorActionListener(val target: Any) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The older customer list searches from its first page.
        if (target is com.beltenor.brigade.ui.customers.CustomersActivity) {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
            target.loadCustomers(0, true, false)
            return true
        }
        // A target of any other type throws ClassCastException here.
        val activity = target as ProspectManagementActivity
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.queryText =
                activity.findViewById<AppCompatAutoCompleteTextView>(R.id.searchET).text.toString()
            // An empty search box is stored as null rather than as an empty string.
            if (activity.queryText.isNullOrEmpty()) {
                activity.queryText = null
            }
            activity.fetchBookings(0)
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only after the fetch has been started.
            imm.hideSoftInputFromWindow(
                activity.findViewById<AppCompatAutoCompleteTextView>(R.id.searchET).windowToken,
                0
            )
            return true
        }
        return false
    }
}
