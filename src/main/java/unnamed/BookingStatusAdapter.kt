/*
 * Shows each status filter as a text chip and reports a tap as action 0 with the chip's item. A
 * selected chip gets white text on a tinted background, and an unselected one gets blueLight text
 * on the plain stroke background.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.winnre.larsentoubro.R

/** Status chips of the lead and customer filters; a tapped chip is reported to the listener. */
class BookingStatusAdapter(
    private val context: Context,
    private val listener: CustomerActionListener,
    private val items: List<FilterConstraintData>
) : RecyclerView.Adapter<BookingStatusAdapter.ChipHolder>() {

    class ChipHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder =
        ChipHolder(LayoutInflater.from(context).inflate(R.layout.item_cm_filter_booking_status, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = items[position]
        val label = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_filter_booking_status)
        // Only the label changes: "SITE_VISIT" shows as "SITE VISIT", while the item keeps its raw
        // name.
        label.text = item.constraintName.replace("_", " ")
        label.setTextColor(ContextCompat.getColor(context, if (item.isSelected) R.color.white else R.color.blueLight))
        // The background is set again on each bind, so a recycled chip that was tinted for a
        // selected item loses that tint.
        label.setBackgroundResource(R.drawable.round_corner_stroke_edit_text)
        if (item.isSelected) {
            // mutate() gives this chip its own drawable state, so the tint does not spread to
            // other views that use the same resource. Color.parseColor throws
            // IllegalArgumentException if the themed string is not a colour it can parse.
            label.background?.mutate()?.setTint(android.graphics.Color.parseColor(getThemedString(context, 111)))
        }
        // bindingAdapterPosition is read at tap time, so the position matches the item even after
        // the list has shifted.
        holder.itemView.setOnClickListener { listener.onAction(holder.bindingAdapterPosition, 0, item) }
    }
}
