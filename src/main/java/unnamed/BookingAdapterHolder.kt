/*
 * Shows each FilterConstraintData as a card chip with its constraint name, coloured by its
 * isSelected flag. The adapter never changes a flag itself: the listener must update the flags and
 * notify the adapter before the colours change.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.winnre.larsentoubro.R

/** Construction-status filter chips; a tap reports the chip's position to [listener]. */
class BookingAdapterHolder(
    val context: Context,
    val listener: CustomerActionListener,
    val filters: ArrayList<FilterConstraintData>
) : RecyclerView.Adapter<BookingAdapterHolder.ChipHolder>() {
    /**
     * Both views are looked up once per inflated row and reused on every later bind of that
     * holder.
     */
    class ChipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_city_name)
        val card: CardView = view.findViewById(R.id.card_city_filter_icon_bg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipHolder(LayoutInflater.from(context).inflate(R.layout.item_city_filter, parent, false))

    override fun getItemCount() = filters.size

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val filter = filters[position]
        holder.name.text = filter.constraintName
        holder.card.setCardBackgroundColor(
            ContextCompat.getColor(context, if (filter.isSelected) R.color.button_color else R.color.day_night_filter_booking_status_background)
        )
        // The position is read when the tap happens, not when the row is bound, so it stays right
        // after items move. It is -1 (NO_POSITION) if the row was removed before the tap.
        holder.card.setOnClickListener { listener.onAction(holder.adapterPosition, 0, filter) }
    }
}
