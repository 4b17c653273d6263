package unnamed

import android.app.Activity
import android.app.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Date entry of the upload screens. */
object TransitionUtil {
    /** Asks for a date (today first) and hands it back as "dd MMM yyyy". */
    fun openCalendarBottomSheet(activity: Activity, onSelected: (String) -> Unit) {
        val today = Calendar.getInstance()
        DatePickerDialog(activity, { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            onSelected(SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(picked.time))
        }, today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH]).show()
    }
}
