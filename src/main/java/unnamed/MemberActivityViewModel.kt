package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.MemberActivityModel
import com.beltenor.brigade.data.models.ViewState

/** The activity log (notes, site visits) of one enquiry. */
class MemberActivityViewModel : BaseComponent() {
    @JvmField val memberActivityState = MutableLiveData<ViewState<MemberActivityModel>>()
    val viewState get() = memberActivityState
    /** A note added from the add-note sheet. */
    @JvmField val noteState = MutableLiveData<ViewState<com.beltenor.brigade.data.models.contentBooking>>()

    fun loadMemberActivities(enquiryId: Int) {
        homeApi().getMemberActivities("", enquiryId).postTo(memberActivityState) { it }
    }
}
