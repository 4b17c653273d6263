package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatTextView
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.winnre.larsentoubro.R

/** A sort option shows on the sort label and reloads the list from the first page. */
class SortSelectedListener(private val activity: BookaVisitActivity) : AdapterView.OnItemSelectedListener {
    private var first = true

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.findViewById<AppCompatTextView>(R.id.tv_sort_booking).text = parent?.getItemAtPosition(position)?.toString()
        // The spinner reports its initial selection once; the list is already loading then.
        if (first) {
            first = false
            return
        }
        activity.loadBookings(0, false)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
