/*
 * Shows brochure rows in a RecyclerView and reports taps on a row or its icons to the listener
 * given at construction. Each bind fills the title and subtitle from the brochure's name and type,
 * with null shown as empty text, and wires four click targets for that row. The whole row reports
 * the "item" action itself, while the download, share and info icons each get their own listener
 * object built with a numeric code, this adapter and the holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.ProjectBrochureData
import com.beltenor.winnre.larsentoubro.R

/** One heading's brochures; a tap opens the brochure ("item"), its icons download, share or explain it. */
class BrochureAdapter(
    val activity: FragmentActivity,
    val context: Context,
    @JvmField val listener: Listener,
    @JvmField val items: List<ProjectBrochureData>
) : RecyclerView.Adapter<BrochureAdapter.BrochureViewHolder>() {

    /** Told which brochure was acted on and how: "item", "info", "share" or "download". */
    interface Listener {
        /**
         * This is the only method an implementer must supply; onBrochureClick and onItemClick both
         * forward to it unchanged, so overriding this one covers all three entry points.
         */
        fun onBrochureAction(downloadItem: ProjectBrochureData, actionName: String?)
        fun onBrochureClick(downloadItem: ProjectBrochureData, actionName: String?) = onBrochureAction(downloadItem, actionName)
        fun onItemClick(downloadItem: ProjectBrochureData, actionName: String?) = onBrochureAction(downloadItem, actionName)
    }

    val brochures get() = items
    val clickListener get() = listener

    class BrochureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmField val value: Int = 0
            @JvmField val index: Int = 0
            const val VIEW_TYPE = 0
        }

        val icon: ImageView = view.findViewById(R.id.rowIconIV)
        val title: TextView = view.findViewById(R.id.rowTitleTV)
        val desc: TextView = view.findViewById(R.id.rowDescTV)
        val share: ImageView = view.findViewById(R.id.shareCollateral)
        val info: ImageView = view.findViewById(R.id.info_icon)
    }

    /**
     * The row is inflated without attaching, since RecyclerView adds it itself; passing parent
     * still lets the layout's own size parameters apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BrochureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brochure, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BrochureViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.name.orEmpty()
        holder.desc.text = item.type.orEmpty()
        holder.icon.setImageResource(R.drawable.ic_download)
        // The lambda captures this position's item; a recycled row gets a new listener on rebind,
        // so it never reports the brochure it showed before.
        holder.itemView.setOnClickListener { listener.onBrochureAction(item, "item") }
        holder.icon.setOnClickListener(ClickListener(8, this, holder))
        holder.share.setOnClickListener(ClickDispatcher6(12, this, holder))
        holder.info.setOnClickListener(ActionClickListener10(9, this, holder))
    }
}
