package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.UploadDocResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/**
 * The sign-up form's view model. Its states read the repository's: loginState is the
 * registration, fetchCountry the channel-partner types, citiesList the chosen city's sub-regions,
 * signUpState and otpState the e-mail OTP request, verifyReraState the RERA check.
 */
class SignUpViewModel : ViewModel() {
    @JvmField val repository = SignUpRepository()

    val loginState get() = repository.registerState
    val fetchCountry get() = repository.cpTypesState
    val citiesList get() = repository.subRegionsState
    val signUpState get() = repository.emailOtpState
    val otpState get() = repository.emailOtpState
    val verifyReraState get() = repository.reraState
    val verifyEmailState = MutableLiveData<ViewState<Any>>()
    val verifyOtpState = MutableLiveData<ViewState<Any>>()
    /** The PAN check (ProfileObserver kind 25 marks the number verified). */
    val profileState get() = repository.panState
    val optConfigData = MutableLiveData<ViewState<Any>>()

    /** Sends an OTP to the e-mail being registered. */
    fun requestOtp(email: String) {
        repository.emailOtpState.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().verifySignupEmail(email, "WINNRE")
            .enqueue(SplashViewModel.StateCallback(repository.emailOtpState))
    }

    /** Loads the sub-regions of the chosen city. */
    fun selectCity(city: String) {
        repository.subRegionsState.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().getSubRegions(city)
            .enqueue(SplashViewModel.StateCallback(repository.subRegionsState))
    }

    /** The chosen sub-region's micro markets (the project filter sheet). */
    @JvmField val microMarketsResult = MutableLiveData<ViewState<List<String>>>()

    /** Loads the micro markets of the chosen city and sub-region. */
    fun fetchMicroMarkets(city: String, subregion: String) {
        microMarketsResult.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().getMicroMarkets(city, subregion)
            .enqueue(SplashViewModel.StateCallback(microMarketsResult))
    }

    /** The channel partner's document upload (cheque, incorporation, address, PAN, RERA, TDS, GST). */
    val uploadStatus = MutableLiveData<ViewState<UploadDocResponse>>()
    val uploadResult get() = uploadStatus
}
