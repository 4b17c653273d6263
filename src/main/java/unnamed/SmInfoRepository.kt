/*
 * Three LiveData fields, each holding a ViewState, which request callbacks post into and observers
 * read: a CP list, an info description and a list of strings.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.CommonCPListForSMResponse
import com.beltenor.brigade.data.models.InfoDescriptionResponse
import com.beltenor.brigade.data.models.ViewState

/** States of SmInfoViewModel, filled by its request callbacks. */
class SmInfoRepository {
    @JvmField val cpListState = MutableLiveData<ViewState<CommonCPListForSMResponse>>()
    @JvmField val infoDescriptionState = MutableLiveData<ViewState<InfoDescriptionResponse>>()
    @JvmField val smCpListState = MutableLiveData<ViewState<ArrayList<String>>>()
}
