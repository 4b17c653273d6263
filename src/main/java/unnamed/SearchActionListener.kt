/*
 * Handles the editor action of the CP list search field. On the search action it copies the field
 * into the activity's searchText, reloads the list from 0 and hides the soft keyboard. Every other
 * action is logged and left unhandled.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.beltenor.brigade.ui.my_cp.CpListActivity
import com.beltenor.winnre.larsentoubro.R

class SearchActionListener(val activity: CpListActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        Log.e("API_RES:","onEditorAction: "+actionId)
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.run {
                searchText = findViewById<AppCompatEditText>(R.id.searchET).text.toString()
                // A blank field stores null rather than an empty string.
                if (searchText.isNullOrEmpty()) searchText = null
                loadCpList(0)
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The search field's window token identifies which window's keyboard to close.
                imm.hideSoftInputFromWindow(findViewById<AppCompatEditText>(R.id.searchET).windowToken, 0)
            }
            // Returning true consumes the search action, while false lets other actions get the
            // default handling.
            return true
        }
        return false
    }
}
