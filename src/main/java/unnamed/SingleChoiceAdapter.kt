/*
 * Each row holds a selected and an unselected copy of the label and icon. Binding shows one pair
 * and hides the other, depending on whether the position equals chosen.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.winnre.larsentoubro.R

/** Rows of one filter kind; a tap selects the row (a second tap clears it) and reports its index, -1 for none. */
class SingleChoiceAdapter(private val labels: List<String?>, private var chosen: Int, private val onChosen: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.project_filter_item, parent, false)) {}

    override fun getItemCount() = labels.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A chosen of -1, or any value outside the list, matches no row, so every row shows
        // unselected.
        val selected = position == chosen
        holder.itemView.findViewById<TextView>(R.id.cbNameTv).apply { text = labels[position]; visibility = if (selected) View.VISIBLE else View.GONE }
        holder.itemView.findViewById<TextView>(R.id.cbUnselectedNameTv).apply { text = labels[position]; visibility = if (selected) View.GONE else View.VISIBLE }
        holder.itemView.findViewById<View>(R.id.cbImageView).visibility = if (selected) View.VISIBLE else View.GONE
        holder.itemView.findViewById<View>(R.id.cbUnselectedImageView).visibility = if (selected) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not at bind time. For example, with
            // chosen at 2, tapping row 2 gives -1 and tapping row 4 gives 4.
            chosen = if (chosen == holder.bindingAdapterPosition) -1 else holder.bindingAdapterPosition
            onChosen(chosen)
            // A full rebind is needed because both the old and the new row change appearance.
            notifyDataSetChanged()
        }
    }
}
