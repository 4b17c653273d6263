/*
 * Shows project items in a RecyclerView and narrows them with a text filter. Rows come only from
 * filterList, which starts empty and is filled by the filter's published results or by direct
 * assignment. The full source list mValues is read only by the filter. Binding styles each row by
 * its selected flag, and a selected account manager row can enable the host activity's next
 * button. Row clicks go to DocumentClickListener with this adapter, and each published filter
 * result reports to the listener whether anything matched.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.item_active_project.view.*

class ActiveProjectAdapter(private val mValues: ArrayList<ProjectFilterItem>, @JvmField val listener: CustomerActionListener,private val context: Context
) : RecyclerView.Adapter<ActiveProjectAdapter.ActiveProjectViewHolder>(), Filterable {
    // Backs the count, binding and click positions, so nothing shows until a filter runs or this
    // list is set.
    var filterList: ArrayList<ProjectFilterItem> = ArrayList()

    override fun getItemCount(): Int = filterList.size

    override fun onBindViewHolder(holder: ActiveProjectAdapter.ActiveProjectViewHolder, position: Int) {
        val currentPos = position
        val projectFilterItem: ProjectFilterItem = filterList[currentPos]

        // Bind data
        holder.itemView.projectTitleTV.text = projectFilterItem.projectName ?: ""
        // The row whose name matches the configured account manager title shows no icon; if the
        // name and the config title are both null, the icon is hidden as well.
        if(projectFilterItem.projectName==UserPrefs.getConfig(context)?.jsonConfig?.accountManagerTitle){
            holder.itemView.iconIV.visibility = View.GONE
        }else{
            // Logo
            holder.itemView.iconIV.visibility = View.VISIBLE
            if (projectFilterItem.projectLogo != null) {
                loadImageWithPlaceholder(
                    holder.itemView.iconIV,
                    projectFilterItem.projectLogo,
                    R.drawable.ic_select_project
                )
            } else {
                loadImageResource(holder.itemView.iconIV, R.drawable.ic_select_project)
            }
        }


        // Selection state
        if (projectFilterItem.selected) {
            holder.itemView.setBackgroundResource(R.drawable.bg_curved_theme)
            holder.itemView.addTV.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.itemView.addTV.text = "Added"
            holder.itemView.addIV.setImageResource(R.drawable.ic_done)

            // Account Manager selected: enable the next button when it is required
            Log.e("TAG", "projectName1: ${projectFilterItem.projectName}")
            // The context must be an ActiveProjectActivity or this cast throws; the next button is
            // only ever enabled here, never disabled.
            if (projectFilterItem.projectName == UserPrefs.getConfig(context)?.jsonConfig?.accountManagerTitle) {
                (context as ActiveProjectActivity).apply {
                    if (UserPrefs.getConfig(context)?.jsonConfig?.accountManagerRequiredEnabled==true) {
                        findViewById<AppCompatButton>(R.id.nextBtn).isClickable = true
                        findViewById<AppCompatButton>(R.id.nextBtn).isEnabled = true
                        findViewById<AppCompatButton>(R.id.nextBtn).setBackgroundDrawable(
                            resources.getDrawable(R.drawable.bg_white_corner_curved))
                    }
                }
            }

        } else {
            holder.itemView.setBackgroundResource(R.color.day_night_background)
            holder.itemView.addTV.setTextColor(ContextCompat.getColor(context, R.color.toolbar_color))
            holder.itemView.addTV.text = "Add"
            holder.itemView.addIV.setImageResource(R.drawable.ic_plus)
        }

        // Item click handler
        holder.itemView.setOnClickListener(
            DocumentClickListener(
                position,
                3,
                projectFilterItem,
                this
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ActiveProjectAdapter.ActiveProjectViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_active_project, parent, false)
        return ActiveProjectViewHolder(v)
    }

    override fun getFilter(): Filter {
        return ProjectFilter()
    }

    /**
     * Filter the data
     */
    inner class ProjectFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            // An empty query returns mValues itself rather than a copy, so filterList then refers
            // to the same list instance.
            val result = if (charSequence.toString().isEmpty()) {
                mValues
            } else {
                val filteredList = arrayListOf<ProjectFilterItem>()
                mValues.forEach {
                    // The account manager item is always kept, so the query "tow" keeps "Tower A"
                    // plus that item; other names match case-insensitively as substrings.
                    if (it.projectName?.equals(UserPrefs.getConfig(context)?.jsonConfig?.accountManagerTitle) == true) {
                        filteredList.add(it)
                    } else if (it.projectName?.lowercase()?.contains(charSequence.toString().lowercase()) == true) {
                        filteredList.add(it)
                    }
                }
                filteredList
            }

            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // notifyDataSetChanged below rebinds every row from the new list.
            filterList = filterResults?.values as ArrayList<ProjectFilterItem>
            // An empty result sends action code 2 to the listener and a non-empty one sends code
            // 3.
            if (filterList.isEmpty()) {
                listener.onAction(0, 2, 0)
            } else {
                listener.onAction(0, 3, 0)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * View Holder for RecyclerView
     */
    class ActiveProjectViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
}
