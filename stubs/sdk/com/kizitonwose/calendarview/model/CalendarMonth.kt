/*
 * Stand-in for the kizitonwose CalendarView v1 library (com.github.kizitonwose:CalendarView 1.x),
 * which no registry this build uses serves (version 2 has another package). Only what the app uses.
 */
package com.kizitonwose.calendarview.model

import java.time.YearMonth
import unnamed.CalendarDay

/** The month a calendar shows: its weeks of days, and its place among the rows of that month. */
data class CalendarMonth @JvmOverloads constructor(
    val yearMonth: YearMonth,
    val weekDays: List<List<CalendarDay>> = emptyList(),
    val indexInSameMonth: Int = 0,
    val numberOfSameMonth: Int = 1
)
