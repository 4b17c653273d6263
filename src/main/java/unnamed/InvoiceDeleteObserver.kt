/*
 * Reacts to the delete state: loading shows the fragment's helper, and both error and success
 * dismiss it before showing a toast.
 */
package unnamed

import androidx.lifecycle.Observer

import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState

/** A deleted invoice: the server's message, then the list reloads from the first page. */
class InvoiceDeleteObserver(private val fragment: LeadsListFragment) : Observer<ViewState<GeneralResponse>> {
    override fun onChanged(value: ViewState<GeneralResponse>) {
        when (value.status) {
            Status.LOADING -> fragment.getHelper().show()
            Status.ERROR -> {
                fragment.getHelper().dismiss()
                value.error?.let { showToast(fragment.requireContext(), it) }
            }
            Status.SUCCESS -> {
                fragment.getHelper().dismiss()
                // Either toast is skipped when its text is null. onRefresh still runs after a
                // success without a message, and a null status changes nothing.
                value.data?.message?.let { showToast(fragment.requireContext(), it) }
                fragment.onRefresh()
            }
            null -> {}
        }
    }
}
