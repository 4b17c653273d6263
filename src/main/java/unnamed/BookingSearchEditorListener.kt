/*
 * Handles the search key on the bookings search field of BookaVisitActivity. On the search action
 * it does these steps in order: it saves the typed text as the activity's selected filters,
 * switches the activity to local data, reloads bookings from 0, clicks the filter icon and then
 * hides the keyboard.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.winnre.larsentoubro.R

internal class BookingSearchEditorListener(private val activity: BookaVisitActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_SEARCH is consumed. Any other action returns false, so the TextView
        // still does its default handling for it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.useLocalData = true
            // The text is read from the search_lead_bookings view by id, not from the view passed
            // in.
            activity.selectedFilters =
                activity.findViewById<AppCompatEditText>(R.id.search_lead_bookings).text
                    .toString()
            activity.loadBookings(0, false)
            // performClick runs the filter icon's click listener synchronously, after loadBookings
            // has already been called.
            activity.findViewById<AppCompatImageView>(R.id.iv_filter_bookings).performClick()
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                activity.findViewById<AppCompatEditText>(R.id.search_lead_bookings)
                    .windowToken, 0
            )
            return true
        }
        return false
    }

}
