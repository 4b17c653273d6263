package unnamed

import android.app.TimePickerDialog
import android.text.Editable
import android.widget.EditText
import android.widget.TimePicker
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.winnre.larsentoubro.R

/** Keeps the visit time picked for the booking form and shows it in its time field. */
class TimeListener(val activity: AddBookingActivity) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        activity.selectedHour = hourOfDay
        activity.selectedMinute = minute
        activity.selectedTime = String.format("%02d:%02d", hourOfDay, minute)
        activity.findViewById<EditText>(R.id.timeET).text =
            Editable.Factory.getInstance().newEditable(activity.selectedTime.formatTime())
    }
}
