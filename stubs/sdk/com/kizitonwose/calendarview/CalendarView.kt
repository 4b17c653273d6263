/*
 * Stand-in for the kizitonwose CalendarView v1 library (com.github.kizitonwose:CalendarView 1.x),
 * which no registry this build uses serves (version 2 has another package). Only the members the
 * app calls: one month at a time as rows of seven day cells, each cell inflated from the layout
 * named by app:cv_dayViewResource and bound by the day binder.
 */
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarMonth
import unnamed.CalendarDay
import unnamed.DaySize
import unnamed.ViewBinder
import unnamed.ViewWrapper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * Lays out one month at a time as rows of seven day cells. Unlike the library's CalendarView,
 * which is a RecyclerView that scrolls through months, this stub is a vertical LinearLayout.
 * Changing month or range rebuilds the whole grid, and the scroll listener fires only when the
 * shown month changes or nothing is shown yet.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Layout of one day cell. */
    var dayViewResource: Int = 0
    private var daySize: DaySize? = null
    private var dayBinder: ViewBinder<ViewWrapper>? = null
    private var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    private var startMonth: YearMonth = YearMonth.now()
    private var endMonth: YearMonth = YearMonth.now()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    private var shownMonth: YearMonth = YearMonth.now()
    private val shownDays = ArrayList<CalendarDay>()

    init {
        orientation = VERTICAL
        val attr = context.resources.getIdentifier("cv_dayViewResource", "attr", context.packageName)
        if (attrs != null && attr != 0) {
            val values = context.obtainStyledAttributes(attrs, intArrayOf(attr))
            dayViewResource = values.getResourceId(0, 0)
            values.recycle()
        }
    }

    fun setDaySize(size: DaySize) {
        daySize = size
        render()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewWrapper> setDayBinder(binder: ViewBinder<T>) {
        dayBinder = binder as ViewBinder<ViewWrapper>
        render()
    }

    fun setMonthScrollListener(listener: (CalendarMonth) -> Unit) {
        monthScrollListener = listener
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        show(startMonth)
    }

    fun updateMonthRange(startMonth: YearMonth, endMonth: YearMonth) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        show(if (shownMonth.isBefore(startMonth) || shownMonth.isAfter(endMonth)) startMonth else shownMonth)
    }

    fun scrollToMonth(month: YearMonth) = show(month)

    fun scrollToDate(date: LocalDate) = show(YearMonth.from(date))

    fun notifyDateChanged(date: LocalDate) {
        if (YearMonth.from(date) == shownMonth) render()
    }

    fun notifyCalendarChanged() = render()

    fun findFirstVisibleDay(): CalendarDay? = shownDays.firstOrNull()

    /**
     * The month returned here has empty weekDays, unlike the library, which fills in that month's
     * weeks.
     */
    fun findFirstVisibleMonth(): CalendarMonth? = CalendarMonth(shownMonth)

    fun findLastVisibleDay(): CalendarDay? = shownDays.lastOrNull()

    private fun show(month: YearMonth) {
        val changed = month != shownMonth || shownDays.isEmpty()
        shownMonth = month
        render()
        if (changed) monthScrollListener?.invoke(CalendarMonth(month))
    }

    private fun render() {
        removeAllViews()
        shownDays.clear()
        val first = shownMonth.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var day = first.minusDays(lead.toLong())
        do {
            val row = LinearLayout(context)
            repeat(7) {
                val owner = when {
                    day.isBefore(first) -> CalendarDay.PREVIOUS_MONTH
                    YearMonth.from(day) == shownMonth -> CalendarDay.THIS_MONTH
                    else -> CalendarDay.NEXT_MONTH
                }
                val calendarDay = CalendarDay(day, owner)
                shownDays.add(calendarDay)
                if (dayViewResource != 0) {
                    val cell = LayoutInflater.from(context).inflate(dayViewResource, row, false)
                    daySize?.let { cell.layoutParams = LayoutParams(it.width, it.height) }
                    row.addView(cell)
                    dayBinder?.let { binder -> binder.bind(binder.inflate(cell), calendarDay) }
                }
                day = day.plusDays(1)
            }
            addView(row)
        } while (YearMonth.from(day) == shownMonth)
    }
}
