package unnamed

import android.view.View
import android.widget.AdapterView
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import java.util.Locale

/** Status spinner of the add-booking form: the chosen status, upper-cased, goes to the request. */
class StatusSelectedListener(private val activity: AddBookingActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.selectedStatus = activity.statusOptions[position].uppercase(Locale.ROOT)
        activity.selectedStatusPosition = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        activity.selectedStatus = ""
    }
}
