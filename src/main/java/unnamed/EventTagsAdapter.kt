/*
 * A RecyclerView adapter that inflates the project filter chip layout once per tag and shows only
 * the tag's name in the unselected label.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.Tags
import com.beltenor.winnre.larsentoubro.R

/** The tags of an event on its details screen, shown as plain (unselected) chips. */
class EventTagsAdapter(
    val tags: ArrayList<Tags>,
    val context: Context,
    val activity: Activity
) : RecyclerView.Adapter<EventTagsAdapter.TagHolder>() {

    class TagHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagHolder(LayoutInflater.from(context).inflate(R.layout.project_filter_item, parent, false))

    override fun getItemCount() = tags.size

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.cbUnselectedNameTv).text = tags[position].name
        // The chip layout also has a selected label and an icon. Hiding both on every bind leaves
        // a plain unselected chip, and a recycled row never keeps them visible.
        holder.itemView.findViewById<TextView>(R.id.cbNameTv).visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.cbImageView).visibility = View.GONE
    }
}
