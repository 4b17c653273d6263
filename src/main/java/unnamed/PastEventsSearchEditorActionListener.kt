/*
 * Runs a past-events search when the keyboard's search key is pressed. It stores the typed text as
 * the fragment's query, calls fetchEvents with 0 and then hides the keyboard.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.beltenor.winnre.larsentoubro.R

class PastEventsSearchEditorActionListener(val fragment: PastEventsFragment):
    TextView.OnEditorActionListener {


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.query = fragment.requireView().findViewById<AppCompatEditText>(R.id.searchET).text.toString()
            // Empty text becomes null. Text made only of spaces is kept as typed.
            if (fragment.query.isNullOrEmpty()) {
                fragment.query = null
            }
            fragment.fetchEvents(0)
            val inputMethodManager =
                fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                fragment.requireView().findViewById<AppCompatEditText>(R.id.searchET).windowToken,
                0
            )
            // Returning true consumes the search action. Any other action returns false, so the
            // view handles it as usual.
            return true
        }
        return false
    }

}
