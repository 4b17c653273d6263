/*
 * Requests the first page of notifications, filtered by type, search text and date range, together
 * with the notification count. Each reply is posted into its own LiveData for the screen to
 * observe.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.GetNotificationsResponse
import com.beltenor.brigade.data.models.NotificationCountItem
import com.beltenor.brigade.data.models.ViewState

/** Notification list (newest first, by type, text and date range) and the unread count. */
class NotificationViewModel : BaseComponent() {
    val notificationsData = MutableLiveData<ViewState<GetNotificationsResponse>>()
    val notificationCountData = MutableLiveData<ViewState<NotificationCountItem>>()

    /**
     * notificationsState and notifications both return the same notificationsData object, so
     * observers of either see the same updates.
     */
    val notificationsState get() = notificationsData
    val notifications get() = notificationsData

    fun getNotifications(pageSize: Int, type: String?, search: String?, startDate: String?, endDate: String?) {
        // The page index is always 0, so each call asks for the first pageSize items and never for
        // a later page.
        homeApi().getNotificationList(0, pageSize, "createdOn", false, type, search, startDate, endDate)
            .postTo(notificationsData) { it }
        // The count request is sent with every list request; the two replies arrive independently
        // and in either order.
        homeApi().getNotfcnCount().postTo(notificationCountData) { it }
    }

    fun fetchNotifications(pageSize: Int, type: String?, search: String?, startDate: String?, endDate: String?) =
        getNotifications(pageSize, type, search, startDate, endDate)
}
