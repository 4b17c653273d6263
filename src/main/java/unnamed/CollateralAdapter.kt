/*
 * Shows each collateral in items as one item_collateral row with its name and instructions, and
 * passes a tapped one to the listener. Row count and content come from items by position, so
 * changes to that list appear only after the adapter is notified.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.FollowUpCollateral
import com.beltenor.winnre.larsentoubro.R

/** Follow-up collaterals of one classification; a tap opens the collateral ("item", as the screen's template observer reads it). */
class CollateralAdapter(
    private val context: Context,
    @JvmField val listener: Listener,
    @JvmField val items: List<FollowUpCollateral>
) : RecyclerView.Adapter<CollateralAdapter.CollateralHolder>() {

    /**
     * Implemented by the owning screen; receives the tapped collateral and a tag string, which
     * this adapter always sends as "item".
     */
    interface Listener {
        fun onCollateralSelected(item: FollowUpCollateral, text: String)
    }

    class CollateralHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CollateralHolder(LayoutInflater.from(context).inflate(R.layout.item_collateral, parent, false))

    override fun onBindViewHolder(holder: CollateralHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.collateralNameTV).text = item.name
        holder.itemView.findViewById<TextView>(R.id.collateralInstructionsTV).text = item.instructions
        // The lambda captures the bound item, not the position, and each rebind replaces it.
        holder.itemView.setOnClickListener { listener.onCollateralSelected(item, "item") }
    }
}
