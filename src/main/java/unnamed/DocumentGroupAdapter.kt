/*
 * Shows document sections as rows built in code, each a title over a nested list of that section's
 * documents. Items come once from the constructor and are diffed by SameItem. Binding a row
 * localizes its title and gives the inner list a new DocumentAdapter over a copy of the section's
 * documents. That adapter's callback reaches ItemActionListener with the row's position added, so
 * one listener serves every section.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.DocumentsData
import java.util.ArrayList

/**
 * The document list's sections (DocListingActivity): each row is a folder title over its
 * documents. A document's button reaches the listener with the section's index as viewType and
 * the button's action code (1 upload or sign, 2 delete, 3 view, ...).
 */
class DocumentGroupAdapter(
    private val context: Context,
    private val listener: ItemActionListener,
    items: List<Any>
) : ListAdapter<Any, DocumentGroupAdapter.GroupHolder>(SameItem) {

    interface ItemActionListener {
        fun onItemAction(data: Any, viewType: Int, itemAction: Int)
    }

    class GroupHolder(val root: LinearLayout, val titleView: TextView, val documentsView: RecyclerView) :
        RecyclerView.ViewHolder(root)

    /**
     * Rows are the same item only when they are the same object, so a new list of equal but fresh
     * objects counts as removals and insertions, not in-place changes.
     */
    object SameItem : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    init {
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context)
        val documents = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The inner list does not scroll by itself; it wraps its documents and the outer list
            // scrolls.
            isNestedScrollingEnabled = false
        }
        root.addView(title)
        root.addView(documents)
        return GroupHolder(root, title, documents)
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        // Every item must be a DocumentsData; any other type fails here with a ClassCastException.
        val group = getItem(position) as DocumentsData
        holder.titleView.text = LocalizationUtils.localize(group.title)
        holder.documentsView.adapter = DocumentAdapter(
            context,
            { _, action, data -> listener.onItemAction(data, holder.bindingAdapterPosition, action) },
            ArrayList(group.data)
        )
    }
}
