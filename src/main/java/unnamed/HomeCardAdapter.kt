package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.MenuItems
import com.beltenor.winnre.larsentoubro.R

/** Menu tiles (icon over title); a tap passes the item to [onClick]. */
open class MenuTileAdapter<A>(val context: Context, private val onClick: (MenuItems) -> A) :
    ListAdapter<MenuItems, MenuTileAdapter.TileHolder>(object : DiffUtil.ItemCallback<MenuItems>() {
        override fun areItemsTheSame(a: MenuItems, b: MenuItems) = a.id == b.id && a.text == b.text
        override fun areContentsTheSame(a: MenuItems, b: MenuItems) = a == b
    }) {
    class TileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.homeIV)
        val title: TextView = view.findViewById(R.id.homeTiltleTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TileHolder(LayoutInflater.from(parent.context).inflate(R.layout.happinest_home_row_item, parent, false))

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.text
        if (item.image != 0) holder.icon.setImageResource(item.image)
        holder.itemView.setOnClickListener { onClick(item) }
    }
}

/** v2 home cards; a tap passes the card's category id to [listener] (a one-argument function). */
@Suppress("UNCHECKED_CAST")
class HomeCardAdapter(context: Context, val onItemClick: Function1<*, *>) :
    MenuTileAdapter<Any?>(context, { (onItemClick as (Any?) -> Any?)(it.id ?: -1) })

/** v2 home quick-menu tags; a tap passes the item to [listener] (a one-argument function). */
@Suppress("UNCHECKED_CAST")
class NewTagsAdapter(context: Context, val callback: Function1<*, *>) :
    MenuTileAdapter<Any?>(context, { (callback as (Any?) -> Any?)(it) })
