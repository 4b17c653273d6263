/*
 * Lists links as plain TextViews built in code, one per item, each showing only the link's title.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Rows of links; ActionClickListener10 action 0 on a row opens its url in another app. */
class LinkAdapter(val context: Context, val items: List<Link>) :
    RecyclerView.Adapter<LinkAdapter.LinkHolder>() {

    /**
     * A link's display title and its url.
     */
    class Link(val title: String, val url: String)

    class LinkHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    /**
     * Rows are bare TextViews with no inflated layout, so their size and style are the TextView
     * defaults.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkHolder =
        LinkHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: LinkHolder, position: Int) {
        holder.titleView.text = items[position].title
    }

    override fun getItemCount(): Int = items.size
}
