package unnamed

import com.beltenor.brigade.data.models.HappinestLoginResponse

/** Posts the mobile-number login's answer to the login screen's mobile state. */
class LoginCallback(repository: CpStateHolder) :
    SplashViewModel.StateCallback<HappinestLoginResponse>(repository.stateLiveData)
