package unnamed

import androidx.lifecycle.Observer
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/**
 * Observer of one request's ViewState: onLoading runs while it loads, onSuccess gets the data of a
 * successful answer, and an error is shown as a toast.
 */
class ConsumableStateObserver<T>(
    private val onLoading: () -> Unit,
    private val onSuccess: (T) -> Unit
) : Observer<ViewState<T>?> {

    override fun onChanged(value: ViewState<T>?) {
        when (value?.status) {
            Status.LOADING -> onLoading()
            Status.SUCCESS -> value.data?.let(onSuccess)
            Status.ERROR -> value.error?.let { showShortToast(WingmanApp.instance, it) }
            else -> {}
        }
    }
}
