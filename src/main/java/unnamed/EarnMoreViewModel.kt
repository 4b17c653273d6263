package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/** Earn more tabs: sends the customer's enquiry for a home finance product. */
class EarnMoreViewModel : ViewModel() {
    val state = MutableLiveData<ViewState<GeneralResponse>>()

    fun submitEnquiry(enquiryId: Int, productType: String) {
        WingmanApp.getApi().homeFinanceEnquiry(enquiryId, productType).postInto(state)
    }
}
