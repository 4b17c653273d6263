/*
 * Holds one MutableLiveData per sign-up request, each empty until first set. Callers set LOADING
 * on a field, enqueue the request with a callback bound to that same field, and observers read the
 * result from it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.RegistrationResponse
import com.beltenor.brigade.data.models.ViewState

/** Server states of the channel-partner sign-up form. */
class SignUpRepository {
    @JvmField val registerState = MutableLiveData<ViewState<RegistrationResponse>>()
    @JvmField val cpTypesState = MutableLiveData<ViewState<List<String>>>()
    @JvmField val brokerTypesState = MutableLiveData<ViewState<List<String>>>()
    @JvmField val panState = MutableLiveData<ViewState<GeneralResponse>>()
    @JvmField val reraState = MutableLiveData<ViewState<GeneralResponse>>()
    @JvmField val emailOtpState = MutableLiveData<ViewState<GeneralResponse>>()
    @JvmField val subRegionsState = MutableLiveData<ViewState<List<String>>>()
    /**
     * SignUpListCallback writes here: success is posted, while errors are set directly.
     */
    @JvmField val state = MutableLiveData<ViewState<List<String>>>()
}
