/*
 * Binds each ReraItems entry to an item_rera row, writing its state and number into two text
 * views. The list is held by reference, so changes to it appear only after the owner calls a
 * notify method.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.ReraItems
import com.beltenor.winnre.larsentoubro.R

/** One row per RERA registration: its state and number. Reads the list it is given, live. */
class ReraItemsAdapter(private val context: Context, private val items: List<ReraItems>) :
    RecyclerView.Adapter<ReraItemsAdapter.Holder>() {

    /**
     * Both text views are looked up once, when the holder is made, so binding only sets text.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val state: TextView = view.findViewById(R.id.reraStateTV)
        val number: TextView = view.findViewById(R.id.reraNumberTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_rera, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.state.text = item.reraState
        holder.number.text = item.reraNumber
    }
}
