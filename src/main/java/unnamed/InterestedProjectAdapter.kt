/*
 * Lists the interested project names, building each row in code as a padded text view rather than
 * from a layout.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/** The CP details' interested projects, one name per row of the horizontal list. */
class InterestedProjectAdapter(private val context: Context, private val names: List<String>) :
    RecyclerView.Adapter<InterestedProjectAdapter.Holder>() {

    class Holder(val nameView: AppCompatTextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * The padding is 8 dp turned into pixels by the screen density. At density 2.0 it is 16
         * pixels, and toInt drops any fraction.
         */
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        return Holder(AppCompatTextView(context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.nameView.text = names[position]
    }

    override fun getItemCount() = names.size
}
