/*
 * Handles the search key on the leads list search field by copying the field's text into the
 * fragment's project filter, with blank text becoming null. It then reloads invoices from page 0
 * with ten per page through the fragment's view model and hides the keyboard. Any other editor
 * action is left unhandled.
 */
package unnamed

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.beltenor.winnre.larsentoubro.R

class LeadsListSearchEditorActionListener(searchFragment: LeadsListFragment) : TextView.OnEditorActionListener {
    val searchFragment : LeadsListFragment = searchFragment

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchFragment.projectFilter = searchFragment.requireView().findViewById<AppCompatEditText>(R.id.searchET).text.toString()
            if(searchFragment.projectFilter.isNullOrEmpty()){
                searchFragment.projectFilter = null
            }
            // Throws if the fragment's view model has not been set before a search is submitted.
            searchFragment.requestInvoices(SmViewModel = searchFragment.brokerageDetailViewModel!!, page = 0, hasNextPage = true, pageLimit = 10, searchKeyword = searchFragment.searchKeyword, projectId = searchFragment.projectFilter)
            val imm = searchFragment.requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchFragment.requireView().findViewById<AppCompatEditText>(R.id.searchET).windowToken, 0)
            // Returning true consumes the action, so the editor skips its default handling.
            return true
        }
        return false
    }
}
