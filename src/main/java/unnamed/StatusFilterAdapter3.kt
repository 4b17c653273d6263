package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.winnre.larsentoubro.R

/**
 * The status list of a filter sheet. A tap on a row (SwitchClickListener 2) selects that status,
 * or falls back to the first one when the only selection is cleared, and tells listener.
 */
class StatusFilterAdapter3(
    val content: ArrayList<StatusFilterItem>,
    val listener: StatusSelectionListener
) : RecyclerView.Adapter<StatusFilterAdapter3.StatusViewHolder>() {

    interface StatusSelectionListener {
        fun onStatusSelected(type: String, item: StatusFilterItem)
    }

    val title = "status"
    var selectedStatus = ""

    class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = content.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder =
        StatusViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.project_filter_item, parent, false))

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val item = content[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.cbNameTv).text = item.status
            findViewById<TextView>(R.id.cbUnselectedNameTv).text = item.status
            // Exactly one of the selected and unselected name/image pairs is shown.
            val selected = if (item.selected) View.VISIBLE else View.GONE
            val unselected = if (item.selected) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.cbNameTv).visibility = selected
            findViewById<ImageView>(R.id.cbImageView).visibility = selected
            findViewById<ImageView>(R.id.cbUnselectedImageView).visibility = unselected
            findViewById<TextView>(R.id.cbUnselectedNameTv).visibility = unselected
            setOnClickListener(SwitchClickListener(2, item, this@StatusFilterAdapter3))
        }
    }
}
