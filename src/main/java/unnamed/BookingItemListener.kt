package unnamed

import android.app.Activity
import android.content.Intent
import com.beltenor.brigade.data.models.BookingListContent
import androidx.fragment.app.FragmentActivity
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity

/**
 * A tapped booking opens the add-booking form in edit mode; its result reloads the list. A visit's
 * Cancel (action 3) asks on the cancel sheet first, as the customers screen's action 5 does, and the
 * list reloads once the visit is cancelled.
 */
class BookingItemListener(private val activity: Activity) : BookingActionHandler, CancelScheduleBottomSheet.CancelScheduleListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        val booking = data as? BookingListContent ?: return
        if (action == 3) {
            CancelScheduleBottomSheet(this).show((activity as FragmentActivity).supportFragmentManager, "BtmCancelScheduleFragment")
            CancelScheduleBottomSheet.selectedActivity = booking.activities?.firstOrNull()
            return
        }
        val intent = Intent(activity, AddBookingActivity::class.java)
            .putExtra("From", "Edit")
            .putExtra("Data", booking)
        activity.startActivityForResult(intent, 12345)
    }

    override fun onCancelConfirmed() {
        if (activity is BookaVisitActivity) activity.loadBookings(0, false) else (activity as ProspectManagementActivity).fetchBookings(0)
    }
}
