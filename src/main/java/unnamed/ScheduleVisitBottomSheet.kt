/*
 * Shows a bottom sheet where the user picks a visit time with three wheel pickers (hour, minute,
 * AM/PM) and a date from a one-month calendar. The pickers' change listeners, the select button
 * and each day cell's click handler are separate listener objects that receive this fragment, so
 * they read and write its public selection fields. A caller supplies an OnScheduleSelectListener
 * through the constructor to receive the chosen values. Views are wired in onViewCreated, which
 * must run before any day cell is bound.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kizitonwose.calendarview.CalendarView
import com.beltenor.winnre.larsentoubro.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The listener is a constructor argument, so the fragment has no no-argument constructor.
 */
class ScheduleVisitBottomSheet(val listener: OnScheduleSelectListener) :
    BottomSheetDialogFragment() {
    /**
     * The selection fields start empty and are public so the external listener objects can fill
     * them in.
     */
    var selectedTime = ""
    var selectedAmPm = ""
    var selectedHour = ""
    var selectedMinute = ""
    var selectedDateString = ""
    var selectedDate: LocalDate = LocalDate.now()
    private val dateFormatter = DateTimeFormatter.ofPattern("dd")
    private val dayNameFormatter = DateTimeFormatter.ofPattern("EEE")
    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM")
    /**
     * Holds the last hour and minute values; they start at 0.
     */
    var lastHour: Int = 0
    var lastMinute: Int = 0
    /**
     * Controls the month arrows: the previous arrow shows only when this is non-zero, and the next
     * arrow hides once it passes 11.
     */
    var monthOffset = 0
    val currentMonth: YearMonth = YearMonth.now()

    companion object {
        // Lives on the companion, so its value is shared by every instance of this sheet and
        // survives after one sheet is closed.
        var cachedIndex: Int? = null
    }
    var pendingIndex: Int = 0

    private val defaultLoader by lazy { LoadingDialog(requireContext()) }
    /**
     * Picker index i shows hour i + 1, so index 0 is "01" and index 11 is "12".
     */
    val hourLabels =
        Array(12) { i -> "%02d".format(i + 1) } // ["01".."12"]
    val minuteLabels =
        Array(60) { i -> "%02d".format(i) } // ["00".."59"]
    val amPmLabels = arrayOf("AM", "PM")
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attach because the dialog places the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_schedule_visit, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are registered before the ranges and labels are set, so they also receive
        // changes made while the picker is being set up.
        requireView().findViewById<NumberPicker>(R.id.amOrPm).setOnValueChangedListener(ValueListener3(this))
        requireView().findViewById<NumberPicker>(R.id.min).setOnValueChangedListener(ValueListener2(this))
        requireView().findViewById<NumberPicker>(R.id.hr).setOnValueChangedListener(ValueListener(this))
        requireView().findViewById<TextView>(R.id.headerTV).setText(getText(R.string.select_time_and_date))
        requireView().findViewById<TextView>(R.id.selectBtn).setText(getText(R.string.submit))
        requireView().findViewById<TextView>(R.id.selectBtn).setOnClickListener(ActionClickListener5(13, this))
        // With the default minimum of 0, a maximum of size - 1 makes each picker value a direct
        // index into its label array, for example 0..11 for hours and 0..1 for AM/PM.
        hourLabels?.let { requireView().findViewById<NumberPicker>(R.id.hr).maxValue = it.size - 1 }
        requireView().findViewById<NumberPicker>(R.id.hr).displayedValues = hourLabels

        minuteLabels?.let { requireView().findViewById<NumberPicker>(R.id.min).maxValue = it.size - 1 }
        requireView().findViewById<NumberPicker>(R.id.min).displayedValues = minuteLabels

        amPmLabels?.let { requireView().findViewById<NumberPicker>(R.id.amOrPm).maxValue = it.size - 1 }
        requireView().findViewById<NumberPicker>(R.id.amOrPm).displayedValues = amPmLabels

        val displayMetrics = DisplayMetrics()
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val calendarView = requireView().findViewById<CalendarView>(R.id.datePicker)
        // Each day cell is one eighth of the screen width and 1.25 times as tall; on a 1080 px
        // wide screen that is 135 by 168 px, after the fraction is dropped.
        val newSize = displayMetrics.widthPixels / 8
        calendarView.setDaySize(DaySize(newSize, (newSize*1.25).toInt()))
        requireView().findViewById<ImageView>(R.id.prevMonth).setOnClickListener(ViewClickHandler(18, this))
        requireView().findViewById<ImageView>(R.id.nextMonth).setOnClickListener(ClickRouter(18, this))
        requireView().findViewById<CalendarView>(R.id.datePicker).setDayBinder(object :
            ViewBinder<DayViewHolder> {

            override fun inflate(view: View): DayViewHolder = DayViewHolder(view)

            // Runs for each visible cell and again whenever the calendar rebinds, so the colours
            // are recomputed from selectedDate on every bind.
            override fun bind(q: DayViewHolder, c1: CalendarDay) {
                val e1 = q
                e1.day = c1
                e1.container.apply {
                    findViewById<TextView>(R.id.dateText).text = dateFormatter.format(
                        c1.date
                    )
                    findViewById<TextView>(R.id.dayText).text = dayNameFormatter.format(c1.date)

                    // Hides cells dated before today and cells whose owner value is anything other
                    // than 2. No branch here sets a hidden cell visible again.
                    if (c1.date.isBefore(LocalDate.now()) || c1.owner != 2)
                        setVisibility(View.GONE) // hide past days

                    // Only the cell equal to selectedDate gets the themed background; all other
                    // cells are reset to the plain colours, so a reused cell keeps no leftover
                    // highlight.
                    if (c1.date == selectedDate) {
                        findViewById<TextView>(R.id.dateText).setTextColor(ThemeColors.ColorApi.getColor(requireContext(),
                            R.color.dropdown_selected_txt_color))
                        findViewById<TextView>(R.id.dayText).setTextColor(ThemeColors.ColorApi.getColor(requireContext(),
                            R.color.dropdown_selected_txt_color))
                        findViewById<LinearLayout>(R.id.dateLY).background =
                            ThemeColors.DrawableApi.getDrawable(requireContext(),R.drawable.bg_curved_theme)
                    } else {
                        findViewById<TextView>(R.id.dateText).setTextColor(ThemeColors.ColorApi.getColor(requireContext(),R.color.day_night_steel_font))
                        findViewById<TextView>(R.id.dayText).setTextColor(ThemeColors.ColorApi.getColor(requireContext(),R.color.day_night_happinest_grey))
                        findViewById<LinearLayout>(R.id.dateLY).setBackgroundColor(ThemeColors.ColorApi.getColor(requireContext(),R.color.day_night_background))
                    }
                }
            }
        })
        // Start and end are both currentMonth, so the calendar holds only the month in which the
        // fragment was created.
        requireView().findViewById<CalendarView>(R.id.datePicker).setup(currentMonth, currentMonth, WeekFields.of(Locale.getDefault()).firstDayOfWeek)
        requireView().findViewById<CalendarView>(R.id.datePicker).scrollToDate(LocalDate.now())
        requireView().findViewById<CalendarView>(R.id.datePicker).setMonthScrollListener { month ->
            var ddd = "${monthFormatter.format(month.yearMonth)}, ${month.yearMonth.year}"
            requireView().findViewById<TextView>(R.id.monthText).setText(ddd)

            if (monthOffset == 0) {
                requireView().findViewById<ImageView>(R.id.prevMonth).visibility = View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.prevMonth).visibility = View.VISIBLE
            }
            if (monthOffset > 11) {
                requireView().findViewById<ImageView>(R.id.nextMonth).visibility = View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.nextMonth).visibility = View.VISIBLE
            }
        }
    }
    /**
     * An inner class, so each holder can read and write the fragment's selection fields.
     */
    inner class DayViewHolder(b: View) : ViewWrapper(b) {
        lateinit var day: CalendarDay  // Will be set when this container is bound.
        val container: View = b

        init {
            var formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
            // Each holder that is created rewrites selectedDateString as selectedDate in
            // yyyy-MM-dd with Locale.US, which keeps the digits in ASCII whatever the device
            // locale.
            selectedDateString = selectedDate.format(formatter)
            container.setOnClickListener(ClickListener(5, this@ScheduleVisitBottomSheet, this))
        }
    }
    /**
     * Implemented by the caller to receive the chosen date as a date string and a day string, and
     * the chosen time as an integer and a string.
     */
    interface OnScheduleSelectListener {
        fun onDateSelected(date: String, day: String)
        fun onTimeSelected(time: Int, timeString: String)
    }

}
