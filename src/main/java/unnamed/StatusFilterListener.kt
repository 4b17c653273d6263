/*
 * Flips the tapped FilterConstraintData's isSelected flag, then redraws only that position in the
 * activity's status adapter.
 */
package unnamed

import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity

/** Turns a tapped invoice status chip on or off. */
class StatusFilterListener(private val activity: HappinestInvoiceListActivity) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        // data must be a FilterConstraintData; any other type throws ClassCastException.
        val item = data as FilterConstraintData
        item.isSelected = !item.isSelected
        activity.statusAdapter.notifyItemChanged(position)
    }
}
