/*
 * Builds each row in code as a bare TextView, with no layout file, and shows one adjustment as
 * date, reason and amount on one line.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.AdjustmentDetails

/** One row per adjustment of a booking: date, reason and signed amount. */
class BookingRvAdapter(private val context: Context, private val adjustments: ArrayList<AdjustmentDetails>) :
    RecyclerView.Adapter<BookingRvAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        /**
         * setPadding takes pixels, not dp, so the gap looks smaller on denser screens.
         */
        text.setPadding(16, 16, 16, 16)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = adjustments[position]
        // An amount of -250 shows as "-250" and 250 as "+250"; zero also gets the plus sign.
        val amount = if (item.amount < 0) item.amount.toString() else "+${item.amount}"
        // A null date or reason is dropped before the join, so no doubled gap appears.
        holder.text.text = listOfNotNull(item.date, item.reason, amount).joinToString("   ")
    }

    override fun getItemCount(): Int = adjustments.size
}
