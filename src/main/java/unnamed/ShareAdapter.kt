/*
 * Lists follow-up collaterals by name in item_home_row rows. Every row tap goes through
 * Listener.onCollateralClick with action "item". Its default forwards to onCollateralAction, so an
 * implementer has to write only that one method unless it overrides the defaults.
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

/** Follow-up collaterals to pick and share; a tap reports the collateral and "item". */
class ShareAdapter(
    @JvmField val context: Context,
    @JvmField val items: List<FollowUpCollateral>,
    @JvmField val listener: Listener
) : RecyclerView.Adapter<ShareAdapter.ShareHolder>() {

    /** Told which collateral was acted on and how ("item", "info", "share", "download"). */
    interface Listener {
        /**
         * This is the interface's only abstract method. onCollateralClick and onActionClicked both
         * forward here unless they are overridden.
         */
        fun onCollateralAction(item: FollowUpCollateral, action: String)
        fun onCollateralClick(item: FollowUpCollateral, action: String) = onCollateralAction(item, action)
        fun onActionClicked(item: FollowUpCollateral, action: String) = onCollateralAction(item, action)
    }

    open class ShareHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmField val VIEW_TYPE: Int = 0
        }

        val title: TextView = view.findViewById(R.id.rowTitleTV)
    }

    class ShareViewHolder(view: View) : ShareHolder(view) {
        companion object {
            @JvmField val value: Int = 0
        }
    }

    class CollateralHolder(view: View) : ShareHolder(view) {
        companion object {
            @JvmField val position: Int = 0
        }
    }

    /**
     * viewType is not read. Each row is created as a CollateralHolder from item_home_row, and its
     * title is found by rowTitleTV in ShareHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareHolder =
        CollateralHolder(LayoutInflater.from(context).inflate(R.layout.item_home_row, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ShareHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.name
        // The item is captured when the row is bound, so a tap reports the collateral the row
        // showed at its last bind.
        holder.itemView.setOnClickListener { listener.onCollateralClick(item, "item") }
    }
}
