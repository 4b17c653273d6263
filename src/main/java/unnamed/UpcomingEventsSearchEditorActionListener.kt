/*
 * Handles the search key on the upcoming-events search box. It copies the searchET text into
 * fragment.searchQuery, stores null instead of an empty string, reloads events starting from 0,
 * and then hides the keyboard. Returning true marks the action as handled. Any other IME action
 * returns false so the default handling runs.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.beltenor.winnre.larsentoubro.R

class UpcomingEventsSearchEditorActionListener
internal constructor(private val fragment: UpcomingEventsFragment) : TextView.OnEditorActionListener
{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            fragment.searchQuery = fragment.requireView().findViewById<AppCompatEditText>(R.id.searchET).text.toString()
            // The text is not trimmed, so a query of only spaces is kept as it is, while an empty
            // box becomes null.
            if(fragment.searchQuery == null || fragment.searchQuery!!.isEmpty()){
                fragment.searchQuery = null
            }
            fragment.loadEvents(0)
            val inputMethodManager: InputMethodManager = fragment.requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(fragment.requireView().findViewById<AppCompatEditText>(R.id.searchET)
                .getWindowToken(), 0)
            return true
        }
        return false
    }

}
