package unnamed

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity
import com.beltenor.winnre.larsentoubro.R

/**
 * "Start now" on the schedule meeting form: a meeting started now needs no date and time, so the
 * picker is hidden while the box is ticked.
 */
class MeetingStartNowCheckedChangeListener(private val activity: ScheduleMeetingActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.findViewById<AppCompatTextView>(R.id.Date).visibility = if (isChecked) View.GONE else View.VISIBLE
    }
}
