package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity

class IndexedClickListener(
    val position: Int,
    val kind: Int,           // 0 -> BookingListAdapter, 1 -> BannerPagerAdapter, otherwise ConfigFilterAdapter
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // kind decides how target is cast, so a target of the wrong adapter type throws
        // ClassCastException only when clicked. The position is fixed when the listener is built
        // and is read against the list at click time.
        when (kind) {
            0 -> {
                // Booking list item click -> open AddBookingActivity for edit
                val adapter = target as BookingListAdapter
                // The adapter's context must be an Activity for the cast below. Request code 12345
                // is what a result handler must match to see an edit come back.
                val intent = Intent(adapter.context, AddBookingActivity::class.java)
                    .putExtra("From", "Edit")
                    .putExtra("Data", adapter.bookings[position])
                (adapter.context as Activity).startActivityForResult(intent, 12345)
            }

            1 -> {
                // Banner slide click -> callback with banner item
                val adapter = target as BannerPagerAdapter
                val banner = adapter.banners[position]
                // Banner and filter clicks both report action type 0.
                adapter.listener.onAction(position, 0, banner)
            }

            else -> {
                // City filter item click -> callback with filter at position.
                val adapter = target as ConfigFilterAdapter
                val filter = adapter.filters[position]
                adapter.callback.onAction(position, 0, filter)
            }
        }
    }
}
