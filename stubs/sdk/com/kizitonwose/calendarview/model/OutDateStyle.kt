/*
 * Stand-in for the kizitonwose CalendarView v1 library (com.github.kizitonwose:CalendarView 1.x),
 * which no registry this build uses serves (version 2 has another package). Only what the app uses.
 */
package com.kizitonwose.calendarview.model

/** How far a month's last row is padded with the days after it. */
enum class OutDateStyle { END_OF_ROW, END_OF_GRID }
