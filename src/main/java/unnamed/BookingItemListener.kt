package unnamed

import android.app.Activity
import android.content.Intent
import com.beltenor.brigade.data.models.BookingListContent
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity

/** A tapped booking opens the add-booking form in edit mode; its result reloads the list. */
class BookingItemListener(private val activity: Activity) : BookingActionHandler {
    override fun onAction(position: Int, action: Int, data: Any) {
        val booking = data as? BookingListContent ?: return
        val intent = Intent(activity, AddBookingActivity::class.java)
            .putExtra("From", "Edit")
            .putExtra("Data", booking)
        activity.startActivityForResult(intent, 12345)
    }
}
