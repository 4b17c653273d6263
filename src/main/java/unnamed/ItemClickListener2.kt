/*
 * Dispatches a click on one row to an action chosen by selector, casting owner to the type that
 * selector implies. Selector 0 opens AddBookingActivity to edit that booking. Selectors 1 and 3,
 * and any value not listed, forward the row's item to the owner's listener. Selector 2 shows the
 * owner's contact dialog.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity

/**
 * selector must match owner's real type, or the cast in onClick throws ClassCastException.
 */
class ItemClickListener2(val owner: RecyclerView.Adapter<*>, val position: Int, val selector: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (selector) {
            0 -> {
                owner as BookingListAdapter
                val context = owner.context
                ( context as Activity).startActivityForResult(
                    Intent(
                        context,
                        AddBookingActivity::class.java
                    ).putExtra(
                        "From", "Edit"
                    ).putExtra(
                        "Data", owner.bookings[position]
                    ), 12345
                )
            }

            1 -> {
                owner as DocumentListAdapter
                    owner.listener.onAction(position, 0,owner.documents[position])

            }
            2->{
                owner as ContactFragment
                owner.dialog.show(owner.contacts[position].id, "contactDialog")
            }

            3 -> {
                owner as BookingAdapterHolder
                owner.listener.onAction(position, 0,owner.filters[position])
            }
            else -> {
                owner as IncentiveListAdapter
                owner.listener.onAction(position, 1,owner.items[position])
            }
        }
    }

}
