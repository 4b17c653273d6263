/*
 * Lists project filter items and lets the user search them by name. getFilter matches the query as
 * a case-insensitive substring against content and publishes the matches into filterList.
 * filterList drives both the item count and binding, and it starts empty, so no rows show until a
 * filter pass publishes. Each row shows a selected or unselected pair of views from item.selected.
 * A click reports currentFilter and the item to the listener, and the adapter does not change the
 * selection itself.
 */
package unnamed

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.project_filter_item.view.*
import java.util.Locale

class ProjectFilterAdapter(
    @JvmField val content: ArrayList<ProjectFilterItem>,
    @JvmField val currentFilter: String?,
    @JvmField val listner: ProjectSelectionListener
) :
    RecyclerView.Adapter<ProjectFilterAdapter.ProjectViewHolder>(),
    Filterable {
    var selectedItemPosition = SparseBooleanArray()
    var filterList = ArrayList<ProjectFilterItem>()
    @JvmField var query: String = ""

    override fun getFilter(): Filter {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread, so filterList only changes on the main thread.
        return ProjectNameFilter()
    }

    inner class ProjectNameFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes the text "null" through Kotlin's toString on a nullable
            // value, and is matched literally.
            val query = constraint.toString()
            // An empty query publishes content itself, not a copy, so filterList then shares that
            // list object.
            val result = if (query.isEmpty()) content else {
                val resultList = ArrayList<ProjectFilterItem>()
                for (item in content) {
                    // Items with a null projectName never match. For example, the query "TOW"
                    // matches "Tower" because both sides are lowercased with Locale.ROOT.
                    if (item.projectName?.lowercase(Locale.ROOT)
                            ?.contains(query.lowercase(Locale.ROOT)) == true
                    ) resultList.add(item)
                }
                resultList
            }

            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filterList =
                results?.values as ArrayList<ProjectFilterItem>
            this@ProjectFilterAdapter.notifyDataSetChanged()
        }
    }

    inner class ProjectViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        val item = filterList[position]
        with(holder.itemView) {
            cbNameTv.text = item.projectName
            cbUnselectedNameTv.text = item.projectName
            // Exactly one of the two name/image pairs is visible, chosen by item.selected.
            if (item.selected) {
                cbNameTv.visibility = View.VISIBLE
                cbImageView.visibility = View.VISIBLE
                cbUnselectedImageView.visibility = View.GONE
                cbUnselectedNameTv.visibility = View.GONE
            } else {
                cbNameTv.visibility = View.GONE
                cbImageView.visibility = View.GONE
                cbUnselectedImageView.visibility = View.VISIBLE
                cbUnselectedNameTv.visibility = View.VISIBLE
            }
            // The listener is set again on each bind, so a recycled row reports the item now
            // bound, not an earlier one.
            setOnClickListener {
                // The adapter's filter ("cp", "sm") tells the sheet which pick this is; null is passed on as "".
                listner.onProjectToggled(currentFilter ?: "", item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.project_filter_item, parent, false)
        return ProjectViewHolder(v)
    }

        interface ProjectSelectionListener {
        fun onProjectSelected(
            item: ProjectFilterItem,
            filter: String,
            projects: ArrayList<ProjectFilterItem>
        )
        /**
         * Of the two callbacks, only onProjectToggled is called from this adapter.
         */
        fun onProjectToggled(filter: String, item: ProjectFilterItem)
    }
}
