package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.beltenor.brigade.ui.meetings.MeetingsActivity

/** Clearing the meetings search box drops the search and reloads from the first page. */
class MeetingsSearchWatcher(private val activity: MeetingsActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty() && activity.sortOrder != null) {
            activity.sortOrder = null
            activity.fetchMeetings(0, true)
        }
    }
}
