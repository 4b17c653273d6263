/*
 * A RecyclerView adapter that lists product types and narrows them with a case-insensitive text
 * filter. content keeps the full list, while ProductFilter builds a subset for each query.
 * publishResults then replaces filterList, which is the list getItemCount and onBindViewHolder
 * read. Until a filter has run, filterList is empty, so the list shows no rows. Each bound row
 * shows one of two label and icon pairs based on item.selected and gets a ProductClickListener
 * that holds the adapter, the item and its position.
 */
package unnamed

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProductFilterItem
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.project_filter_item.view.*

class ProductFilterAdapter(
    val content: ArrayList<ProductFilterItem>,
    val listener: ProductListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var filterList = ArrayList<ProductFilterItem>()
    private var states = SparseBooleanArray()
    val type = "product"
    private var filterText = ""


    override fun getFilter(): Filter {
        // A new Filter is created on every call.
        return ProductFilter()
    }

    interface ProductListener {
        fun onProductSelected(type: String, item: ProductFilterItem)
        fun onSelectionChanged(
            item: ProductFilterItem,
            type: String,
            list: ArrayList<ProductFilterItem>
        )
    }

    inner class ProductFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes the text "null", so only an empty string returns the whole
            // list.
            val queryText = constraint.toString()
            val result = if (queryText.isEmpty()) {
                // The empty query hands back content itself, so filterList then refers to the same
                // list object.
                content
            } else {
                val filteredList = ArrayList<ProductFilterItem>()
                for (city in content) {
                    // Items with a null productType never match a non-empty query; for example,
                    // the query "Vil" matches both "Villa" and "villa".
                    if (city.productType != null && city.productType.lowercase()
                            .contains(queryText.lowercase())
                    ) {
                        filteredList.add(city)
                    }
                }
                filteredList
            }
            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The cast holds because performFiltering always stores an ArrayList in values.
            filterList = results?.values as ArrayList<ProductFilterItem>
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ProductViewHolder
        // position indexes the filtered list, not content, so the position passed to the click
        // listener is the filtered one.
        val item = filterList[position]
        viewHolder.itemView.cbNameTv.text = item.productType
        viewHolder.itemView.cbUnselectedNameTv.text = item.productType

        // Both text views get the same label, and selection decides which view pair is visible and
        // which is removed from layout.
        if (item.selected) {
            with(viewHolder.itemView) {
                cbNameTv.visibility = View.VISIBLE
                cbImageView.visibility = View.VISIBLE
                cbUnselectedImageView.visibility = View.GONE
                cbUnselectedNameTv.visibility = View.GONE
            }
        } else {
            with(viewHolder.itemView) {
                cbNameTv.visibility = View.GONE
                cbImageView.visibility = View.GONE
                cbUnselectedImageView.visibility = View.VISIBLE
                cbUnselectedNameTv.visibility = View.VISIBLE
            }
        }
        viewHolder.itemView.setOnClickListener(ProductClickListener(this, item, position, viewHolder, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.project_filter_item, parent, false)
        return ProductViewHolder(view)
    }

    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
