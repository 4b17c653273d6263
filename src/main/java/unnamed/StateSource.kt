/*
 * Two LiveData states, both filled through postInto: the follow-up collateral list for a status,
 * and one collateral's template for an enquiry.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.FollowUpCollateral
import com.beltenor.brigade.data.models.FollowUpCollateralBody
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/** Follow-up collaterals for an enquiry status (primary) and one collateral's filled-in template (secondary). */
class StateSource {
    @JvmField val primaryState = MutableLiveData<ViewState<FollowUpCollateralBody>>()
    @JvmField val secondaryState = MutableLiveData<ViewState<FollowUpCollateral>>()

    fun loadFollowUpCollaterals(status: String?) {
        // Asks for page 0 with up to 100 items, with "id" and "true" as the next arguments. A null
        // status is sent as an empty string.
        WingmanApp.getApi().getFollowUpCollaterals(0, 100, "id", "true", status.orEmpty()).postInto(primaryState)
    }

    fun loadTemplate(collateralId: Int, enquiryId: Int) {
        // Both ids go to the server as given, and the result replaces whatever secondaryState held
        // before.
        WingmanApp.getApi().getFollowUpCollateralsTemplate(collateralId, enquiryId).postInto(secondaryState)
    }
}
