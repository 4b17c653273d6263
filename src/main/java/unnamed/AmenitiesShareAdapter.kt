/*
 * Lists shareable amenities as a label and a check box per row. Every check change goes through
 * AmenitiesCallback, which sets the item's flag and adds or removes its title in the activity's
 * sectionLabels. So the adapter's items and those labels move together.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.AmenitiesData
import com.beltenor.brigade.data.models.AmenitiesShareItem
import com.beltenor.winnre.larsentoubro.R

/** The amenities the user can add to a shared project summary, one label and box per row. */
class AmenitiesShareAdapter(
    val context: Context,
    val items: ArrayList<AmenitiesShareItem>,
    val callback: AmenitiesCallback
) : RecyclerView.Adapter<AmenitiesShareAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelTV: TextView = itemView.findViewById(R.id.videoNameTv)
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.cb_item_share_amenity)
    }

    /** A group box with the rows under it. */
    class Group(val checkBox: AppCompatCheckBox, val childNodeList: List<ViewHolder>)

    val groupItemList = ArrayList<Group>()

    var selectionEnabled = false

    /**
     * A null title or description becomes "", and the new item starts unchecked.
     */
    fun createRootLabel(item: AmenitiesData) = AmenitiesShareItem(item.title.orEmpty(), item.description.orEmpty(), false)

    /** Checks every row, or unchecks them all when all are checked already. */
    fun toggleGroup(position: Int) {
        // Example: with three items and one unchecked, any is true, so all three become checked.
        // With all three checked, any is false, so all become unchecked. An empty list changes
        // nothing.
        val checked = items.any { !it.isChecked }
        items.forEach { callback.onItemCheckedChange(it, checked) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Rows are built in code, and the ids are set so the ViewHolder lookups find these views.
        val row = LinearLayout(parent.context)
        row.addView(TextView(parent.context).apply { id = R.id.videoNameTv })
        row.addView(AppCompatCheckBox(parent.context).apply { id = R.id.cb_item_share_amenity })
        return ViewHolder(row)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.labelTV.text = item.title
        // Detaching the listener first stops a recycled box from reporting the new item's state as
        // a change to the callback.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.isChecked
        holder.checkBox.setOnCheckedChangeListener { _, checked -> callback.onItemCheckedChange(item, checked) }
    }
}
