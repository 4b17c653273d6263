package unnamed

import android.widget.EditText

/**
 * The clear-text icon at the end of a text field (Material's clear text end icon). ClickDispatcher4
 * kind 0 empties searchInput on a tap and resets the icon; DispatchRunnable kind 4 shows it again.
 */
interface PlaybackController {
    val searchInput: EditText?

    fun resetState()

    fun update(show: Boolean)
}
