package unnamed

import android.view.View
import android.widget.AdapterView
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity

/** A representative reached in the list by keyboard is taken as a tap on it. */
class RepItemSelectedListener(private val activity: ScheduleMeetingActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        RepresentativeClickListener(activity).onItemClick(parent, view, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
