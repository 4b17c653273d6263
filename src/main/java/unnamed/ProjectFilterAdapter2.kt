/*
 * Shows a searchable, single-choice list of projects in a RecyclerView. ProjectFilter narrows
 * projectItems by a case-insensitive substring match on projectName and swaps the result into
 * filteredList, which is empty until the filter has run once. A row click notifies the listener,
 * marks that item selected, clears every item with a different id and redraws. The selected flag
 * lives on the ProjectFilterItem objects, so it persists across searches.
 */
package unnamed

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.winnre.larsentoubro.R
import java.util.ArrayList
import java.util.Locale

class ProjectFilterAdapter2(
    private val projectItems : ArrayList<ProjectFilterItem>,
    private val title : String?,
    private val listener : ProjectFilterListener) : RecyclerView.Adapter<ProjectFilterAdapter2.ProjectViewHolder>(), Filterable {

    var filteredList = ArrayList<ProjectFilterItem>()
    var query = ""

    init {
        SparseBooleanArray()
    }

    interface ProjectFilterListener{
        fun onProjectSelected2(filterItem : ProjectFilterItem, title : String?, items : ArrayList<ProjectFilterItem>)
        fun onProjectChecked(title : String?, item : ProjectFilterItem)
    }

    inner class ProjectFilter : Filter(){
        override fun performFiltering(constraint: CharSequence?): FilterResults {

            val queryString = constraint.toString()
            val result = if (queryString.isEmpty()) {
                projectItems
            }else{
                val filterList = ArrayList<ProjectFilterItem>()
                for(item in projectItems){
                    // A null projectName makes the safe-call chain yield null, and the == true
                    // check treats that as no match, so unnamed projects show only when the query
                    // is empty.
                    if(item.projectName?.lowercase(Locale.ROOT)?.contains(queryString.lowercase(Locale.ROOT)) == true){
                        filterList.add(item)
                    }
                }
                filterList
            }
            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // For an empty query this assigns projectItems itself, so filteredList and the source
            // list are the same object.
            filteredList = results?.values as ArrayList<ProjectFilterItem>
            notifyDataSetChanged()
        }

    }

    override fun getFilter(): Filter {
        return ProjectFilter()
    }



    // this method is binding the data in the list
    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        val singleItem = filteredList[position]
        holder.itemView.findViewById<TextView>(R.id.cbNameTv).text = singleItem.projectName
        holder.itemView.findViewById<TextView>(R.id.cbUnselectedNameTv).text = singleItem.projectName

        // selected is nullable; only an explicit true shows the selected views, and null renders
        // as unselected. Both branches set all four views, since rows are recycled.
        if((singleItem.selected == true)){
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

        holder.itemView.setOnClickListener {
            // Both callbacks run before the flags change, so listeners see the previous selection;
            // onProjectSelected2 receives the full projectItems list, not the filtered one.
            listener.onProjectSelected2(singleItem, title, projectItems)
            listener.onProjectChecked(title, singleItem)
            singleItem.apply {
                this.selected = true
                // Deselection spans all projectItems, including rows hidden by the current search,
                // and matches by id, so any item that shares the clicked id also stays selected.
                for (item in projectItems)
                    if (this.id != item.id) item.selected = false
            }
            notifyDataSetChanged()
        }

    }


    // this method is giving the size of the list
    override fun getItemCount(): Int {
        return filteredList.size
    }

    // this method is using to inflate the layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.project_filter_item, parent, false)
        return ProjectViewHolder(view)
    }

    // Holds the row view
    inner class ProjectViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    }

}
