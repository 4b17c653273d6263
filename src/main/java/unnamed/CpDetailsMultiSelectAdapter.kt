package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.winnre.larsentoubro.R

/**
 * Checkbox list of the multi-select dialogs (marketing and current activities, tags): items are
 * checked when selectedItems holds them, and every change goes to the listener.
 */
class CpDetailsMultiSelectAdapter(
    private val items: List<String>,
    @JvmField val selectedItems: MutableList<String>,
    @JvmField val listener: SelectionListener
) : RecyclerView.Adapter<CpDetailsMultiSelectAdapter.CheckViewHolder>() {

    interface Listener {
        fun onChecked(list: List<String>)

        /** An item was unchecked; the owner relabels from the list as it does for a check. */
        fun onUnchecked(list: List<String>) = onChecked(list)
    }

    /** What the dialog's owner does with the selection; each owner overrides its own member. */
    interface SelectionListener : Listener {
        fun onMarketingSelected(selectedItems: List<String>) {}
        fun onCastingSelected(selectedItems: List<String>) {}
        fun onSelectionChanged(selectedItems: List<String>) {}
        fun onSelectionUpdated(selectedItems: List<String>) {}

        override fun onChecked(list: List<String>) {
            onMarketingSelected(list)
            onSelectionUpdated(list)
        }
    }

    class CheckViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CheckViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_multi_select, parent, false))

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.textView).text = item
        val checkBox = holder.itemView.findViewById<CheckBox>(R.id.checkBox)
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = selectedItems.contains(item)
        checkBox.setOnCheckedChangeListener(unnamed.SelectionListener(this, item))
    }
}
