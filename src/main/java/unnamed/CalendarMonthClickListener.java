/*
 * Handles a click on one entry of a year grid. It builds a CalendarMonth from the stored
 * monthIndex and the month field of the calendar's f, keeps the result within the constraints' a
 * and b, then passes it to H and calls J with 1.
 */
package unnamed;

import android.view.View;

import java.util.Calendar;

public final class CalendarMonthClickListener implements View.OnClickListener {
    public final YearAdapter calendarView;
    public final int monthIndex;

    public CalendarMonthClickListener(YearAdapter yearAdapter, int monthIndex) {
        this.calendarView = yearAdapter;
        this.monthIndex = monthIndex;
    }

    @Override
    public final void onClick(View view) {
        YearAdapter yearAdapter = this.calendarView;
        CalendarMonth current = CalendarMonth.ofYearMonth(this.monthIndex, yearAdapter.calendar.f.month);
        com.google.android.material.datepicker.c materialCalendar = yearAdapter.calendar;
        com.google.android.material.datepicker.a constraints = materialCalendar.d_3;
        // Clamp the chosen month to the calendar's start and end.
        CalendarMonth start = constraints.a;
        Calendar startCalendar = start.calendar;
        Calendar currentCalendar = current.calendar;
        // At most one bound applies: a month before a becomes a, otherwise a month after b becomes
        // b, and a month inside the range is used unchanged.
        if (currentCalendar.compareTo(startCalendar) < 0) {
            current = start;
        } else {
            CalendarMonth end = constraints.b;
            if (currentCalendar.compareTo(end.calendar) > 0) {
                current = end;
            }
        }
        materialCalendar.H(current);
        materialCalendar.J(1);
    }
}
