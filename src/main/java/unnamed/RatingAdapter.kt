/*
 * Binds each StatusFilterItem to a project_filter_item row and uses item.selected to choose which
 * name and image pair is visible. Taps are handed to ItemClickListener5, together with the
 * adapter, the item, its position and the holder. The sheet that implements
 * RatingSelectionListener then stores or clears its chosen rate and switches its rating indicator.
 */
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
 * The rating list of the lead filter sheet. A tap (ItemClickListener5, kind 1) keeps at most one
 * rating selected and tells listener whether it was picked or cleared.
 */
class RatingAdapter(
    @JvmField val filterItems: ArrayList<StatusFilterItem>,
    @JvmField val listener: RatingSelectionListener
) : RecyclerView.Adapter<RatingAdapter.RatingViewHolder>() {

    /**
     * A tap reports one of two outcomes, a rating picked or a rating cleared.
     */
    interface RatingSelectionListener {
        fun onRateSelected(type: String, item: StatusFilterItem)
        fun onRateCleared(item: StatusFilterItem, type: String, dummyList: ArrayList<StatusFilterItem>)
    }

    @JvmField val label = "rating"
    @JvmField var selectedStatus = ""

    class RatingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = filterItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder =
        RatingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.project_filter_item, parent, false))

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val item = filterItems[position]
        with(holder.itemView) {
            // Both name views get the same text, so the status shows whichever pair is visible.
            findViewById<TextView>(R.id.cbNameTv).text = item.status
            findViewById<TextView>(R.id.cbUnselectedNameTv).text = item.status
            // Exactly one of the selected and unselected name/image pairs is shown.
            val selected = if (item.selected) View.VISIBLE else View.GONE
            val unselected = if (item.selected) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.cbNameTv).visibility = selected
            findViewById<ImageView>(R.id.cbImageView).visibility = selected
            findViewById<ImageView>(R.id.cbUnselectedImageView).visibility = unselected
            findViewById<TextView>(R.id.cbUnselectedNameTv).visibility = unselected
            // The listener is replaced on every bind, so a recycled row reports the item and
            // position it now shows.
            setOnClickListener(ItemClickListener5(this@RatingAdapter, item, position, holder))
        }
    }
}
