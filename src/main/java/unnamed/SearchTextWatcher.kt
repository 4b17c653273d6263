package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.beltenor.brigade.ui.notification.NotificationActivity

/**
 * Search-box watcher; the target decides what a change does. Notifications: clearing the box
 * drops the search and reloads the list (a search itself runs from the keyboard action).
 */
class SearchTextWatcher(private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (target) {
            // A search stream (the employee CP list) gets every change of the text.
            is io.reactivex.subjects.Subject<*> -> (target as io.reactivex.subjects.Subject<CharSequence>).onNext(s?.toString().orEmpty())
            is NotificationActivity -> if (s.isNullOrEmpty() && !target.searchQuery.isNullOrEmpty()) {
                target.searchQuery = null
                target.loadNotifications()
            }
        }
    }
}
