package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.winnre.larsentoubro.R

/**
 * Status chips of the CP list and the meetings screen. The chip whose label equals the selected
 * label is highlighted; a tap reports the chip to the listener, which moves the selection.
 */
class StatusAdapter(
    private val items: List<StatusFilterItem>,
    private val context: Context,
    private val listener: Listener
) : RecyclerView.Adapter<StatusAdapter.ChipHolder>() {

    interface Listener {
        fun onStatusSelected(position: Int, status: StatusFilterItem)
    }

    /** Label of the selected chip (the CP list calls it selectedLabel, meetings statusFilter). */
    var selectedLabel: String? = items.firstOrNull { it.selected }?.status
    var statusFilter: String?
        get() = selectedLabel
        set(value) { selectedLabel = value }

    /** Marks the chip with the selected label as selected and the others not. */
    fun refreshSelection() {
        items.forEach { it.selected = it.status == selectedLabel }
    }

    fun updateItems() = refreshSelection()

    class ChipHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder =
        ChipHolder(LayoutInflater.from(context).inflate(R.layout.item_cm_filter_booking_status, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = items[position]
        val label = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_filter_booking_status)
        label.text = item.status?.replace("_", " ")
        if (item.selected) {
            label.setBackgroundResource(R.drawable.round_corner_stroke_edit_text)
            label.setTextColor(ContextCompat.getColor(context, R.color.white))
            label.background?.mutate()?.setTint(android.graphics.Color.parseColor(getThemedString(context, 111)))
        } else {
            label.setBackgroundResource(R.drawable.round_corner_stroke_edit_text)
            label.setTextColor(ContextCompat.getColor(context, R.color.blueLight))
        }
        holder.itemView.setOnClickListener { listener.onStatusSelected(holder.bindingAdapterPosition, item) }
    }
}
