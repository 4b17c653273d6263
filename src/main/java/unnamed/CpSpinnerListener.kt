package unnamed

import android.view.View
import android.widget.AdapterView

/** An employee picks a channel partner: the leads tab reloads its invoices for that partner. */
class CpSpinnerListener(private val fragment: LeadsListFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val cp = fragment.cpItemList.getOrNull(position) ?: return
        if (fragment.projectFilter == cp.cpId.toString()) return
        fragment.projectFilter = cp.cpId.toString()
        fragment.fetchInvoices(fragment.brokerageDetailViewModel ?: return)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
