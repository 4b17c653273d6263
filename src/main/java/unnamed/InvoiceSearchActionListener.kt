/*
 * Runs the invoice search when the keyboard's search action fires. It reads the search field,
 * stores the query on the fragment, reapplies the filter with the current project and filter
 * state, then hides the keyboard.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.beltenor.winnre.larsentoubro.R

class InvoiceSearchActionListener(val fragment: InvoiceListFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchQuery = fragment.requireView().findViewById<AppCompatEditText>(R.id.searchET).text.toString()
            // A blank field becomes null, so the filter is applied as having no query.
            if (fragment.searchQuery.isNullOrEmpty()) fragment.searchQuery = null
            fragment.applyFilter(
                fragment.viewModel!!,
                fragment.searchQuery,
                fragment.projectFilter?.id,
                fragment.filterActive,
            )
            val imm =
                fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                fragment.requireView().findViewById<AppCompatEditText>(R.id.searchET).windowToken,
                0
            )
            // True marks the action consumed; any other action returns false and gets default
            // handling.
            return true
        } else {
            return false
        }
    }

}
