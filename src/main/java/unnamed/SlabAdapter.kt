/*
 * Binds each slab to item_ladder_slab. The active slab is found by equality, and each label joins
 * whichever of its number and unit parts are present.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.BrokerageSlab
import com.beltenor.winnre.larsentoubro.R

/**
 * Slabs of a brokerage ladder: range, brokerage and reward, the active slab marked. A tap on a
 * slab with a reward reports it (action 0) to the listener.
 */
class SlabAdapter(
    private val context: Context,
    private val slabs: List<BrokerageSlab>,
    private val activeSlab: BrokerageSlab?,
    private val listener: CustomerActionListener
) : RecyclerView.Adapter<SlabAdapter.SlabHolder>() {

    class SlabHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = slabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlabHolder(LayoutInflater.from(context).inflate(R.layout.item_ladder_slab, parent, false))

    override fun onBindViewHolder(holder: SlabHolder, position: Int) {
        val slab = slabs[position]
        // The comparison uses equals. A null activeSlab marks no row.
        holder.itemView.isSelected = slab == activeSlab
        // listOfNotNull drops a missing start or type. A start and a type give the formatted
        // start, a space and the type, and both null give empty text.
        holder.itemView.findViewById<TextView>(R.id.slabRangeTV).text =
            listOfNotNull(slab.rangeStart?.let { formatNumber(it) }, slab.rangeType).joinToString(" ")
        holder.itemView.findViewById<TextView>(R.id.slabValueTV).text =
            listOfNotNull(slab.brokerageValue?.let { formatNumber(it) }, slab.brokerageType).joinToString(" ")
        // A missing reward name shows empty text rather than null.
        holder.itemView.findViewById<TextView>(R.id.slabRewardTV).text = slab.rewardName.orEmpty()
        // Every tap is reported with the bind-time position, including slabs without a reward.
        // SlabRewardListener returns early when the link or name is null.
        holder.itemView.setOnClickListener { listener.onAction(position, 0, slab) }
    }
}
