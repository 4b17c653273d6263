package unnamed

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.cpInvoiceHistoryResponse
import com.beltenor.winnre.larsentoubro.R

/**
 * The invoices tab's pages: each success appends the rows of its page not listed yet, so a first
 * page fetched twice (on creation and on the visibility check) shows once.
 */
class InvoiceObserver(private val fragment: LeadsListFragment) : Observer<ViewState<cpInvoiceHistoryResponse>> {
    override fun onChanged(value: ViewState<cpInvoiceHistoryResponse>) {
        val refresh = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshRL)
        when (value.status) {
            Status.LOADING -> fragment.invoiceAdapter?.setLoading(true)
            Status.ERROR -> {
                refresh.isRefreshing = false
                fragment.invoiceAdapter?.setLoading(false)
                value.error?.let { showToast(fragment.requireContext(), it) }
            }
            Status.SUCCESS -> {
                refresh.isRefreshing = false
                fragment.invoiceAdapter?.setLoading(false)
                fragment.invoiceList.addAll(value.data?.content.orEmpty().filter { row -> fragment.invoiceList.none { it.id == row.id } })
                fragment.invoiceAdapter?.notifyDataSetChanged()
            }
            null -> {}
        }
    }
}
