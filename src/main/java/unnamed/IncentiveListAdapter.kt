/*
 * Binds the filter chips from items, one per row. Each row shows its chip's name and selected
 * state and gets a click listener built from the adapter and the row's position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.winnre.larsentoubro.R

/** Status chips of the invoicing filter; a tap reports the chip (action 1) to the listener. */
class IncentiveListAdapter(
    private val context: Context,
    @JvmField val listener: CustomerActionListener,
    @JvmField val items: ArrayList<FilterConstraintData>
) : RecyclerView.Adapter<IncentiveListAdapter.ChipHolder>() {

    class ChipHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipHolder(LayoutInflater.from(context).inflate(R.layout.item_cm_filter_booking_status, parent, false))

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = items[position]
        val chip = holder.itemView.findViewById<TextView>(R.id.tv_filter_booking_status)
        chip.text = item.constraintName
        // The selected state is set on every bind, whether true or false, so a recycled chip never
        // keeps the look of the row it showed before.
        chip.isSelected = item.isSelected
        holder.itemView.setOnClickListener(ItemClickListener2(this, position, 4))
    }
}
