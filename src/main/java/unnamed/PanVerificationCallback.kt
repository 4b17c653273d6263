package unnamed

import com.beltenor.brigade.data.models.GeneralResponse

/** Posts the PAN check to the sign-up repository. */
class PanVerificationCallback(repository: SignUpRepository) :
    SplashViewModel.StateCallback<GeneralResponse>(repository.panState)
