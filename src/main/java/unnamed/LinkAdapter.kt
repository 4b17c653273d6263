package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Rows of links; a tap opens the row's url in another app (ActionClickListener10 action 0). */
class LinkAdapter(val context: Context, val items: List<Link>) :
    RecyclerView.Adapter<LinkAdapter.LinkHolder>() {

    class Link(val title: String, val url: String)

    class LinkHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkHolder =
        LinkHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: LinkHolder, position: Int) {
        holder.titleView.text = items[position].title
        holder.itemView.setOnClickListener(ActionClickListener10(0, this, holder))
    }

    override fun getItemCount(): Int = items.size
}
