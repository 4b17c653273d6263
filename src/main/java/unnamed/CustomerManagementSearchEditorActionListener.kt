/*
 * Runs a customer search when the keyboard's search action fires. The trimmed query becomes the
 * activity's sortField, the first page of customers is reloaded, and the keyboard is hidden.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.winnre.larsentoubro.R

class CustomerManagementSearchEditorActionListener(val activity: CustomerManagementActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.sortField =
                getTrimmedText(activity.findViewById<AppCompatEditText>(R.id.searchET))

            // A blank query is stored as null rather than as an empty string before the reload.
            if (activity.sortField.isNullOrEmpty()) {
                activity.sortField = null
            }

            this.activity.loadCustomers(0)
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                activity.findViewById<AppCompatEditText>(R.id.searchET).windowToken,
                0
            )
            return true
        }

        // Any other action returns false, so the text view's default handling still runs.
        return false
    }
}
