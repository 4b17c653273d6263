package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.winnre.larsentoubro.R

/**
 * Spinner adapter that gives the selected view and the dropdown rows the same font, colour and
 * 16sp size.
 */
class ProjectSortSpinnerAdapter(context1: ProjectListingActivity, prod: Array<String>)
    : ArrayAdapter<String>(context1, android.R.layout.simple_spinner_item, prod) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Zeroes the popup list's padding so dropdown rows sit flush with its edges.
        parent.setPadding(0, 0, 0, 0)
        val v = super.getDropDownView(position, convertView, parent) as TextView

        v.typeface = ResourcesCompat.getFont(context!!, R.font.nunito_sans_semibold)
        v.setTextColor(context!!.resources.getColor(R.color.charcoal_grey))
        v.textSize = 16f
        return v
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent) as TextView
        v.setTextColor(context!!.resources.getColor(R.color.charcoal_grey, null))
        v.textSize = 16f
        v.typeface = ResourcesCompat.getFont(context!!, R.font.nunito_sans_semibold)
        v.textSize = 16.0f
        return v
    }
}
