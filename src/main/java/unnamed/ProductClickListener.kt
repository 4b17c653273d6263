package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.ProductFilterItem

/** A tap on a loan-product filter row toggles it and reports the new selection. */
class ProductClickListener(
    private val adapter: ProductFilterAdapter,
    private val item: ProductFilterItem,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.selected = !item.selected
        adapter.notifyItemChanged(position)
        adapter.listener.onSelectionChanged(item, adapter.type, adapter.content)
    }
}
