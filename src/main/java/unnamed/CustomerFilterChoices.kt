/*
 * IndexedChoiceAdapter does all the drawing and picking. Each row shows one of two label and icon
 * pairs, chosen by whether its index equals selected. A tap hands the index to onPick and then
 * marks that row. The two subclasses only supply the label field and route onPick to a listener
 * that stores the index on FilterCustomBottomSheetAct. The status chips use LeadStatusAdapter
 * instead, whose listener stores the index and updates that adapter itself.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.content
import com.beltenor.brigade.data.models.cpList
import com.beltenor.brigade.ui.customers.FilterCustomBottomSheetAct
import com.beltenor.winnre.larsentoubro.R

// Choice lists of the older customer filter screen (FilterCustomBottomSheetAct): one project and
// one channel partner; a tap marks the row and reports its index.

/** One pick among labelled rows; selected is the chosen index, -1 for none. */
open class IndexedChoiceAdapter<T>(
    private val items: List<T>,
    private var selected: Int,
    private val context: Context,
    private val label: (T) -> String?,
    private val onPick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any index is accepted; one outside the list, such as -1, leaves every row unchosen.
     * notifyDataSetChanged rebinds all rows, so both the old and the new choice redraw.
     */
    fun updateSelectedPosition(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.project_filter_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row carries both pairs, and exactly one of each is visible. With position 2 and
        // selected 2, cbNameTv and cbImageView show and the unselected views are gone; at position
        // 3 it is the reverse.
        val chosen = position == selected
        val text = label(items[position])
        holder.itemView.findViewById<TextView>(R.id.cbNameTv).apply { this.text = text; visibility = if (chosen) View.VISIBLE else View.GONE }
        holder.itemView.findViewById<TextView>(R.id.cbUnselectedNameTv).apply { this.text = text; visibility = if (chosen) View.GONE else View.VISIBLE }
        holder.itemView.findViewById<View>(R.id.cbImageView).visibility = if (chosen) View.VISIBLE else View.GONE
        holder.itemView.findViewById<View>(R.id.cbUnselectedImageView).visibility = if (chosen) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than taken from bind. onPick runs before the
            // redraw, so the host holds the new index first. A row no longer bound yields
            // RecyclerView.NO_POSITION (-1), which is passed on as is.
            onPick(holder.bindingAdapterPosition)
            updateSelectedPosition(holder.bindingAdapterPosition)
        }
    }
}

/** Projects to filter by. */
class ProjectFilterAdapter3(items: ArrayList<content>, selected: Int, context: Context, listener: SearchSelectListener) :
    IndexedChoiceAdapter<content>(items, selected, context, { it.projectName }, listener::onSelected)

/** Channel partners to filter by. */
class DateFilterAdapter(items: ArrayList<cpList>, selected: Int, context: Context, listener: CpSelectListener) :
    IndexedChoiceAdapter<cpList>(items, selected, context, { it.cpFirstName }, listener::onSelected)

/** The picked project. */
class SearchSelectListener(private val activity: FilterCustomBottomSheetAct) {
    fun onSelected(index: Int) {
        // The index is stored exactly as the adapter reports it.
        activity.selectedContentIndex = index
    }
}

/** The picked channel partner. */
class CpSelectListener(private val activity: FilterCustomBottomSheetAct) {
    fun onSelected(index: Int) {
        activity.selectedCpIndex = index
    }
}

/** The picked customer status chip. */
class StatusSelectListener(private val activity: FilterCustomBottomSheetAct) : LeadStatusAdapter.OnItemClickListener {
    override fun onItemClick(pos: Int) {
        // The activity's index is written before the status adapter redraws its marked chip.
        activity.selectedStatusIndex = pos
        activity.bookingStatusAdapter.updateSelectedPosition(pos)
    }
}
