package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.beltenor.brigade.ui.loan.LoanApplicationActivity
import com.beltenor.winnre.larsentoubro.R

class LoanApplicationSearchEditorActionListener(private val activity: LoanApplicationActivity) : TextView.OnEditorActionListener {
    /**
     * Only the search action is consumed. Returning false leaves every other action to the default
     * handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchQuery = activity.findViewById<AppCompatEditText>(R.id.searchLoans).text.toString()
            // An empty query is stored as null rather than as an empty string.
            if (activity.searchQuery == null || activity.searchQuery!!.isEmpty()) {
                activity.searchQuery = null
            }
            activity.loadLoanApplications(0)
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Closes the keyboard once the search has been sent.
            imm.hideSoftInputFromWindow(activity.findViewById<AppCompatEditText>(R.id.searchLoans).windowToken, 0)
            return true
        }
        return false
    }
}
