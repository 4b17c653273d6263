/*
 * A BaseAdapter that shows each project's name in a padded TextView row and uses the row's
 * position as its item id.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.beltenor.brigade.data.models.FilterProjectModel

/** The brokerage list's project filter: one row per project name, "All" first. */
class FilterProjectAdapter(private val projects: List<FilterProjectModel>) : BaseAdapter() {
    override fun getCount() = projects.size

    override fun getItem(position: Int) = projects[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only if it is a TextView. Otherwise a new one gets 8dp of
        // padding on each side, for example 24 px at density 3.
        val row = convertView as? TextView ?: TextView(parent.context).apply {
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        row.text = projects[position].project_name
        return row
    }
}
