/*
 * Stores a date picked in a DatePickerDialog as yyyy-MM-dd on whichever screen is the target. For
 * the filter sheets it also shows the date in the sheet's from or to text view, and a target of
 * any other type is ignored.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.winnre.larsentoubro.R
import java.util.Locale

/**
 * Date picked in a DatePickerDialog. The date is kept as "yyyy-MM-dd": on the add-booking form
 * (shown there as "dd-MM-yyyy") or as the from/to date of a filter sheet (shown short).
 */
class DateSetListener(
    private val isFromDate: Boolean,
    private val target: Any,
    private val kind: Int = 0
) : DatePickerDialog.OnDateSetListener {

    constructor(target: Any) : this(true, target)

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The dialog's month is 0-based, hence month + 1, so month 0 becomes "01". Locale.US keeps
        // ASCII digits whatever the device language.
        val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
        when (target) {
            is AddBookingActivity -> {
                target.selectedDate = date
                target.findViewById<EditText>(R.id.dateET)
                    .setText(String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year))
            }
            is FilterSheet -> {
                if (isFromDate) FilterSheet.fromDate = date else FilterSheet.toDate = date
                showOn(target, date)
            }
            is ProspectFilterBottomSheet -> {
                if (isFromDate) ProspectFilterBottomSheet.fromDate = date else ProspectFilterBottomSheet.toDate = date
                showOn(target, date)
            }
            is EventFilterSheet -> {
                // Event filters store only a from date, whatever isFromDate says, while showOn
                // still picks the text view by isFromDate.
                EventFilterSheet.fromDate = date
                showOn(target, date)
            }
        }
    }

    private fun showOn(sheet: Fragment, date: String) {
        val id = if (isFromDate) R.id.fromDateTV else R.id.toDateTV
        // Without a view the date is still stored, just not shown.
        sheet.view?.findViewById<TextView>(id)?.text = formatDateMonthShort(date)
    }
}
