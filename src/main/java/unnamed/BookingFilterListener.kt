package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.winnre.larsentoubro.R

/** 0: "Done" on the filter panel reloads with the filters and closes the panel; 1: opens the sort list. */
class BookingFilterListener(private val activity: BookaVisitActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.loadBookings(0, false)
                activity.findViewById<ConstraintLayout>(R.id.cl_filter_bookings).startAnimation(activity.slideUpAnimation)
            }
            1 -> activity.findViewById<AppCompatSpinner>(R.id.spn_sort_bookings).performClick()
        }
    }
}
