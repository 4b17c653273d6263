package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.UploadCollateralLogoResponse
import com.beltenor.brigade.data.models.ViewState

/** Collateral creator: the result of uploading the company logo. */
class CollateralViewModel : BaseComponent() {
    val repository = CollateralRepository()
    val state get() = repository.state
}

class CollateralRepository {
    val state = MutableLiveData<ViewState<UploadCollateralLogoResponse>>()
}
