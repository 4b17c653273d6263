/*
 * Shows status filter choices in a RecyclerView and narrows them with a case-insensitive substring
 * search. The Filter reads the full list and publishes either that list or a matching subset as
 * the displayed list, then redraws every row. Each row shows a selected or unselected label and
 * icon according to its item, and a tap hands the item, the "status" key and the full list to the
 * listener. The displayed list starts empty, so no rows appear until a filter has run once.
 */
package unnamed

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.winnre.larsentoubro.R

class SearchableStatusFilterAdapter(
    content: ArrayList<StatusFilterItem>,
    listner: StatusFilterListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Row taps fire onItemClicked, while this class never calls onItemValueChanged.
     */
    interface StatusFilterListener {
        fun onItemValueChanged(checkKey: String, checkValue: StatusFilterItem?)
        fun onItemClicked(checkValue: StatusFilterItem?, checkKey: String, allItems: ArrayList<StatusFilterItem>)
    }

    private var searchText = ""
    /**
     * Holds a reference to the caller's list rather than a copy, so changes the caller makes later
     * are seen by both filtering and click callbacks.
     */
    private val items: ArrayList<StatusFilterItem> = content
    private val statusKey = "status"
    private val listener: StatusFilterListener = listner
    private val selectedItems = SparseBooleanArray()
    private var filterList: ArrayList<StatusFilterItem> = ArrayList()

    inner class StatusViewHolder(view: View):RecyclerView.ViewHolder(view)

    override fun getFilter(): Filter {
        // Every call builds a new Filter instance.
        return StatusFilter()
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val statusViewHolder = holder as StatusViewHolder
        // Positions index the filtered list, not the full one.
        val item = filterList[position]
        statusViewHolder.itemView.findViewById<TextView>(R.id.cbNameTv).text = item.status
        statusViewHolder.itemView.findViewById<TextView>(R.id.cbUnselectedNameTv).text = item.status
        // Each branch sets all four visibilities so that a recycled row never keeps the previous
        // item's state and only one label/icon pair shows.
        if (item.selected)
        {
            holder.itemView.findViewById<TextView>(R.id.cbNameTv).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.cbImageView).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.cbUnselectedImageView).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.cbUnselectedNameTv).visibility = View.GONE
        }
        else{
            holder.itemView.findViewById<TextView>(R.id.cbNameTv).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.cbImageView).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.cbUnselectedImageView).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.cbUnselectedNameTv).visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            // Passes the full list rather than the filtered one, so the listener sees every status
            // even while a search narrows the rows.
            listener.onItemClicked(item, statusKey, items)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StatusViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.project_filter_item,
                parent,
                false
            )
        )
    }

    inner class StatusFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val str = constraint.toString()
            val filterResults = FilterResults()
            // An empty query publishes the full list itself, which makes every item visible again.
            if (str.isEmpty()) {
                filterResults.values = items
            } else {
                val result = ArrayList<StatusFilterItem>()
                for (i in items) {
                    // items without a status never match
                    if (i.status?.lowercase()?.contains(str.lowercase(), false) == true) {
                        result.add(i)
                    }
                }
                filterResults.values = result
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            // This cast relies on performFiltering always storing an ArrayList in values.
            filterList = results?.values as ArrayList<StatusFilterItem>
            notifyDataSetChanged()
        }

    }
}
