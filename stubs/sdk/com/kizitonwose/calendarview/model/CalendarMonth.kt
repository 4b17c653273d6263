/*
 * Stand-in for the kizitonwose CalendarView v1 library (com.github.kizitonwose:CalendarView 1.x),
 * which no registry this build uses serves (version 2 has another package). Only what the app uses.
 */
package com.kizitonwose.calendarview.model

import java.time.YearMonth

/** The month a calendar shows. */
data class CalendarMonth(val yearMonth: YearMonth)
