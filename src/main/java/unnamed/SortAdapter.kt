/*
 * Lists SortItem names in a RecyclerView and marks each row through the view's selected state.
 * Each row's click is handed to a DispatchClickListener built with code 1, the item, its holder
 * and this adapter.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.SortItem
import com.beltenor.winnre.larsentoubro.R

/** Sort orders of the customer list; a tap (DispatchClickListener 1) reports the order to the listener. */
class SortAdapter(
    private val context: Context,
    private val items: List<SortItem>,
    @JvmField val listener: Listener
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

    interface Listener {
        fun onItemSelected(position: Int, value: Int)
    }

    class SortViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmField val STATE = 0
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SortViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false))

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.sortTV).text = item.itemName
        // setSelected updates the row's drawable state, so the highlight follows item.selected on
        // every bind, recycled rows included.
        holder.itemView.isSelected = item.selected
        // A new click listener is set on each bind, so a recycled holder never keeps the item it
        // showed before.
        holder.itemView.setOnClickListener(DispatchClickListener(1, item, holder, this))
    }
}
