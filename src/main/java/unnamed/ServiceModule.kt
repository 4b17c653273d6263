/*
 * Holds one MutableLiveData for callers to post to and observe.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.ViewState

/** The change-password request's state. */
class ServiceModule {
    @JvmField val liveData = MutableLiveData<ViewState<Any>>()
}
