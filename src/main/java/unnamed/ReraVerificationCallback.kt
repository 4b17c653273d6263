package unnamed

import com.beltenor.brigade.data.models.GeneralResponse

/** Posts the RERA check to the sign-up repository. */
class ReraVerificationCallback(repository: SignUpRepository) :
    SplashViewModel.StateCallback<GeneralResponse>(repository.reraState)
