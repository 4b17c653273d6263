/*
 * Reacts to notification-list states for the screen chosen by code. For code 11, a successful
 * reply replaces the dashboard feed's adapter with a new one over the returned content.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.GetNotificationsResponse
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.winnre.larsentoubro.R

/** Notification-list results; code selects the screen. 11: the latest notifications as the home feed. */
class NotificationsObserver(private val code: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value or one that is not a ViewState is ignored.
        val state = value as? ViewState<*> ?: return
        // Any code other than 11 does nothing.
        when (code) {
            11 -> {
                val activity = target as DashboardActivity
                // Any other status leaves the current adapter in place.
                if (state.status == Status.SUCCESS) {
                    // Null data or null content gives an empty list, so the feed is emptied.
                    val content = (state.data as GetNotificationsResponse?)?.content.orEmpty()
                    activity.findViewById<RecyclerView>(R.id.feedRV).adapter =
                        NotificationFeedAdapter(activity, content, activity)
                }
            }
        }
    }
}
