package unnamed

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.TextView

import com.beltenor.brigade.ui.notification.NotificationActivity
import com.beltenor.winnre.larsentoubro.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Notification filter dates: kept as yyyy-MM-dd for the server, shown as dd MMM yyyy. */
object DateText {
    private const val API = "yyyy-MM-dd"
    private const val DISPLAY = "dd MMM yyyy"

    @JvmStatic
    fun toDisplayDate(apiDate: String): String =
        SimpleDateFormat(API, Locale.US).parse(apiDate)?.let { SimpleDateFormat(DISPLAY, Locale.US).format(it) } ?: apiDate

    fun toApiDate(year: Int, month: Int, day: Int): String =
        SimpleDateFormat(API, Locale.US).format(Calendar.getInstance().apply { set(year, month, day) }.time)
}

private fun openPicker(sheet: NotificationsFragment, from: Boolean) {
    val today = Calendar.getInstance()
    sheet.showDatePicker(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), from)
}

/** Opens the "from" date picker of the notification filter. */
class FromDateClickListener(private val code: Int, private val sheet: NotificationsFragment) : View.OnClickListener {
    override fun onClick(view: View?) = openPicker(sheet, true)
}

/** Opens the "to" date picker of the notification filter. */
class ToDateClickListener(private val sheet: NotificationsFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View?) = openPicker(sheet, false)
}

/** Applies the chosen range to the notification list and closes the filter. */
class ApplyClickListener(private val code: Int, private val sheet: NotificationsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.listener.onDatesSelected(NotificationActivity.filterStartDate, NotificationActivity.filterEndDate)
        sheet.dismiss()
    }
}

/** A picked date becomes the range's start ([from]) or end, and is shown in the filter. */
class DatePickerListener(private val from: Boolean, private val sheet: NotificationsFragment) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val date = DateText.toApiDate(year, month, day)
        if (from) NotificationActivity.filterStartDate = date else NotificationActivity.filterEndDate = date
        (sheet.getCachedView(if (from) R.id.fromDateTV else R.id.toDateTV) as TextView).text = DateText.toDisplayDate(date)
        sheet.getCachedView(R.id.selectdateIndicator)?.visibility = View.VISIBLE
    }
}
