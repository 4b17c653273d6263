package unnamed

import com.beltenor.brigade.data.models.RegistrationResponse

/** Posts the registration to the sign-up repository. */
class RegisterCallback(repository: SignUpRepository) :
    SplashViewModel.StateCallback<RegistrationResponse>(repository.registerState)
