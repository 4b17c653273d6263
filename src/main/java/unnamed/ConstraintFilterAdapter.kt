/*
 * Shows a searchable, single-choice list of constraints in a RecyclerView. Rows come from
 * filteredList, which stays empty until the filter has run once, so a caller must filter before
 * anything appears, even with an empty query. ConstraintFilter narrows constraints by a
 * case-insensitive substring match on constraintIcon. A row click marks one constraint selected,
 * clears the rest through deselectOthers and reports the choice to the listener. Selection lives
 * on the FilterConstraintData objects themselves, so it survives refiltering.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.winnre.larsentoubro.R
import java.util.ArrayList
import java.util.Locale

class ConstraintFilterAdapter(
    private val constraints: ArrayList<FilterConstraintData>,
    val title: String?,
    val listener: ConstraintFilterListener,
    val selectedItems: ArrayList<FilterConstraintData>?,
) : RecyclerView.Adapter<ConstraintFilterAdapter.ConstraintViewHolder>(), Filterable{

    interface ConstraintFilterListener{

        fun onConstraintSelected(title : String?, item : ArrayList<FilterConstraintData>?)
        fun onConstraintDeselected(title : String?, item : ArrayList<FilterConstraintData>?)
    }

    /**
     * Rows actually shown, replaced whole by publishResults; for an empty query it is the
     * constraints list itself, not a copy.
     */
    var filteredList = ArrayList<FilterConstraintData>()
    /**
     * constraintName of the last clicked row; deselectOthers keeps selected only the items whose
     * name equals it.
     */
    var selectedName = ""

    /**
     * Walks all constraints, not just the visible rows, so items hidden by the search lose their
     * selection too. Example: names A, B, C with selectedName B leaves only B selected; any other
     * item named B would also stay selected.
     */
    fun deselectOthers(){
        for(i in 0 until constraints.size){
            constraints[i].apply {
                if (constraintName != selectedName)  isSelected = false
            }
        }
    }

    inner class ConstraintFilter : Filter(){
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint.toString()
            val resultList = if(query.isEmpty())constraints
            else{
                val filterList = ArrayList<FilterConstraintData>()
                for (i in constraints){
                    // Both sides are lowercased with Locale.ROOT, so matching ignores case
                    // whatever the device locale; for example, the query "ab" matches "CAB".
                    if(i.constraintIcon.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))){
                        filterList.add(i)
                    }
                }
                filterList
            }
            val filterResults = FilterResults()
            filterResults.values = resultList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Runs on the UI thread after performFiltering has finished in the background, so the
            // list swap and the redraw happen together.
            filteredList = results?.values as ArrayList<FilterConstraintData>
            notifyDataSetChanged()
        }

    }

    override fun getFilter(): Filter {
       return ConstraintFilter()
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun onBindViewHolder(holder: ConstraintViewHolder, position: Int) {
        val singleItem = filteredList[position]
        holder.itemView.findViewById<TextView>(R.id.cbNameTv).text = singleItem.constraintIcon
        holder.itemView.findViewById<TextView>(R.id.cbUnselectedNameTv).text = singleItem.constraintIcon

        // Both branches set all four views because row views are recycled; a view left untouched
        // would keep the previous row's state.
        if((singleItem.isSelected)){
            holder.itemView.findViewById<TextView>(R.id.cbNameTv).isVisible = true
            holder.itemView.findViewById<ImageView>(R.id.cbImageView).isVisible = true
            holder.itemView.findViewById<ImageView>(R.id.cbUnselectedImageView).isGone = true
            holder.itemView.findViewById<TextView>(R.id.cbUnselectedNameTv).isGone = true
        }else{
            holder.itemView.findViewById<TextView>(R.id.cbNameTv).isGone = true
            holder.itemView.findViewById<ImageView>(R.id.cbImageView).isGone = true
            holder.itemView.findViewById<ImageView>(R.id.cbUnselectedImageView).isVisible = true
            holder.itemView.findViewById<TextView>(R.id.cbUnselectedNameTv).isVisible = true
        }

        // onConstraintSelected fires before the flags change. onConstraintDeselected fires after
        // the redraw and gets the clicked constraintName as its title. selectedItems then holds
        // the clicked constraint alone, which the sheet stores as its selection.
        holder.itemView.setOnClickListener {
            selectedItems?.apply { clear(); add(singleItem) }
            listener.onConstraintSelected(title,selectedItems)
            singleItem.apply {
                this.isSelected = true
                selectedName = constraintName
                deselectOthers()
            }
            notifyDataSetChanged()
            listener.onConstraintDeselected(singleItem.constraintName, selectedItems)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConstraintViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.project_filter_item, parent, false)
        return ConstraintViewHolder(view)
    }

    inner class ConstraintViewHolder(item : View) : RecyclerView.ViewHolder(item) {}

}
