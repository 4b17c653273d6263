/*
 * Shows one header row per classification, each with a nested list of its collaterals built by a
 * CollateralAdapter that shares this adapter's listener. The open state is kept on the group
 * object, not the holder, so it survives view recycling. A header tap flips that state and rebinds
 * only that row.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.FollowUpCollateralClassification
import com.beltenor.winnre.larsentoubro.R

/**
 * Follow-up collaterals grouped by classification: a group's header opens or closes its list of
 * collaterals.
 */
class CollateralListAdapter(
    private val context: Context,
    private val listener: CollateralAdapter.Listener,
    private val activity: Activity,
    private val groups: List<FollowUpCollateralClassification>
) : RecyclerView.Adapter<CollateralListAdapter.GroupHolder>() {

    class GroupHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_collateral_group, parent, false))

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        holder.itemView.findViewById<TextView>(R.id.collateralGroupTV).text = group.header
        val list = holder.itemView.findViewById<RecyclerView>(R.id.collateralGroupRV)
        // A new inner adapter is built on every bind, including each open or close toggle.
        list.adapter = CollateralAdapter(context, listener, group.content)
        list.visibility = if (group.isOpen) View.VISIBLE else View.GONE
        holder.itemView.findViewById<View>(R.id.collateralGroupTV).setOnClickListener {
            group.isOpen = !group.isOpen
            // Reads the position at click time rather than capturing it at bind time, since rows
            // may have moved since binding.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
