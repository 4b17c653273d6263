package unnamed

import android.content.Intent
import com.beltenor.brigade.data.models.BookingListContent
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity

/** A tapped booking opens the add-booking form in edit mode; its result reloads the list. */
class BookingItemListener(private val activity: BookaVisitActivity) : BookingActionHandler {
    override fun onAction(position: Int, action: Int, data: Any) {
        val booking = data as? BookingListContent ?: return
        val intent = Intent(activity, AddBookingActivity::class.java)
            .putExtra("From", "Edit")
            .putExtra("Data", booking)
        activity.startActivityForResult(intent, 12345)
    }
}
