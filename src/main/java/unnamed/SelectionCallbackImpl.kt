package unnamed

import android.view.View
import androidx.cardview.widget.CardView
import com.beltenor.brigade.data.models.POList
import com.beltenor.winnre.larsentoubro.R

/** A purchase order ticked or unticked: the invoice buttons show while any order is selected. */
class SelectionCallbackImpl(private val fragment: InvoiceListFragment) : (POList) -> Unit {
    override fun invoke(item: POList) {
        val anySelected = fragment.adapter?.getSelectedItems()?.isNotEmpty() == true
        (fragment.findCachedView(R.id.btnLY) as CardView?)?.visibility = if (anySelected) View.VISIBLE else View.GONE
    }
}
