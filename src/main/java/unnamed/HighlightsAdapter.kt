/*
 * Binds a fixed list of ProjectHighlights to rows of item_project_highlight, one row per list
 * entry.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.ProjectHighlights
import com.beltenor.winnre.larsentoubro.R

/** Rows of project highlights: each one's name and its description (for nearby places, the distance). */
class HighlightsAdapter(private val context: Context, private val items: List<ProjectHighlights>) :
    RecyclerView.Adapter<HighlightsAdapter.Holder>() {

    /**
     * Finds the two text views once, when the holder is created, so binds reuse them.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.highlightNameTV)
        val description: TextView = view.findViewById(R.id.highlightDescTV)
    }

    /**
     * Inflates with the adapter's own context rather than the parent's. It passes false for attach
     * because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_project_highlight, parent, false))

    override fun getItemCount() = items.size

    /**
     * Name and description are copied as given; a null value shows as empty text.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.description.text = item.description
    }
}
