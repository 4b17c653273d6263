package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ViewState

/** A proposed land/business location: its coordinates, area, price, map link and comment go to the server. */
class AddNewLocViewModel : BaseComponent() {
    val response = MutableLiveData<ViewState<Any>>()

    fun submit(lat: String, long: String, comment: String, price: String, area: String, mapUrl: String) =
        homeApi().addBusiness(lat, long, area, comment, price, mapUrl).postTo(response) { it }
}
