package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** Booking confirmation page; ClickDispatcher3 kind 7 shows its account summary info sheet. */
class BookingDoneFragment : Fragment() {
    lateinit var bottomSheetDialogView: View
}
