package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.winnre.larsentoubro.R

/** Click handler shared by several screens: code picks the screen that target is and the action. */
class ViewClickHandler(private val code: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            1 -> { // Lead list: clear every filter and reload from the first page
                val activity = target as BookaVisitActivity
                activity.filterConstraints.forEach { it.isSelected = false }
                activity.dataHolder?.notifyDataSetChanged()
                activity.selectedFilters = ""
                activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_project).setText("")
                activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP).setText("")
                activity.loadBookings(0, false)
            }

            else -> {}
        }
    }
}
