package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.ProjectFaqs

/** The FAQs the user can add to a shared project summary, one box per question. */
class ShareAmenityAdapter(
    val context: Context,
    val items: ArrayList<ProjectFaqs>,
    val callback: FaqCallback
) : RecyclerView.Adapter<ShareAmenityAdapter.Holder>() {
    class Holder(val box: AppCompatCheckBox) : RecyclerView.ViewHolder(box)

    @JvmField
    var showAll = false

    /** Checks every FAQ, or unchecks them all when all are checked already. */
    fun updateAllCheckBoxes() {
        val checked = items.any { !it.isChecked }
        items.forEach { callback.onItemCheckedChange(it, checked) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(AppCompatCheckBox(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = item.question
        holder.box.isChecked = item.isChecked
        holder.box.setOnCheckedChangeListener { _, checked -> callback.onItemCheckedChange(item, checked) }
    }
}
