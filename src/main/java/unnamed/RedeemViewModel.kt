package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ViewState

/** Redeems the user's reward points; the server's answer arrives in [stateLiveData]. */
class RedeemViewModel : BaseComponent() {
    val stateLiveData = MutableLiveData<ViewState<Any>>()

    /** The redeem request carries no parameters: the server redeems everything the user holds. */
    fun redeemPoints() {
        homeApi().redeem().postTo(stateLiveData) { it }
    }
}
