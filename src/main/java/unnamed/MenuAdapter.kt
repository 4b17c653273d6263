/*
 * Binds each MenuItems entry to a row holding an icon and a title, inflated from one row layout,
 * and forwards taps on a row to the Listener along with the item bound to it. The item list is
 * read directly on every count and bind.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.MenuItems
import com.beltenor.winnre.larsentoubro.R

/** The home screen's quick-menu chips; a tap hands the item to [listener]. */
class MenuAdapter(val activity: Activity, val items: List<MenuItems>, val listener: Listener) :
    RecyclerView.Adapter<MenuAdapter.MenuHolder>() {
    interface Listener {
        fun onMenuItemClicked(items: MenuItems)
    }

    class MenuHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.homeIV)
        val title: TextView = view.findViewById(R.id.homeTiltleTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuHolder(LayoutInflater.from(parent.context).inflate(R.layout.happinest_home_row_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.text
        // An image of 0 means no resource, so the icon is cleared; otherwise a recycled row would
        // keep the previous item's icon.
        if (item.image != 0) holder.icon.setImageResource(item.image) else holder.icon.setImageDrawable(null)
        // The click listener is replaced on each bind so a recycled row reports its current item.
        holder.itemView.setOnClickListener { listener.onMenuItemClicked(item) }
    }
}
