/*
 * A base for list adapters: subclasses must say how to get a title and may add a description, an
 * image and a click action. onBindViewHolder reads these per row to fill the item_home_row views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.beltenor.winnre.larsentoubro.R

/** A list of rows (icon, title, description) built from [items]; a tap hands the row to [onClick]. */
abstract class HomeRowAdapter<T>(val items: List<T>) : RecyclerView.Adapter<HomeRowAdapter.RowHolder>() {
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.rowIconIV)
        val title: TextView = view.findViewById(R.id.rowTitleTV)
        val desc: TextView = view.findViewById(R.id.rowDescTV)
    }

    /**
     * The only hook a subclass must implement. A null result shows as empty text.
     */
    abstract fun title(item: T): String?
    open fun description(item: T): String? = null
    /** A URL (String) or drawable id (Int) for the icon, or null for none. */
    open fun image(item: T): Any? = null
    /**
     * Does nothing unless overridden, so rows of a subclass without it ignore taps.
     */
    open fun onClick(position: Int, item: T) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_row, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.title.text = title(item).orEmpty()
        val d = description(item)
        holder.desc.text = d.orEmpty()
        // Hidden both for null and for an empty description, so no blank line is left in the row.
        holder.desc.visibility = if (d.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Reset on each bind: a recycled holder may have had its icon hidden by an earlier item
        // with no image.
        holder.icon.visibility = View.VISIBLE
        // An Int is used as a drawable resource and a String is loaded through Glide. Any other
        // value, null included, hides the icon; a Long id, for example, would also hide it.
        when (val img = image(item)) {
            is Int -> holder.icon.setImageResource(img)
            is String -> Glide.with(holder.icon).load(img).into(holder.icon)
            else -> holder.icon.visibility = View.GONE
        }
        // The position is read when the row is tapped, so it reflects moves made after binding.
        // The item itself is the one captured at bind time.
        holder.itemView.setOnClickListener { onClick(holder.adapterPosition, item) }
    }
}
