package unnamed

import com.beltenor.brigade.data.models.HappinestLoginResponse

/** Posts the e-mail login's answer to the login screen's e-mail state. */
class EmailLoginCallback(repository: CpStateHolder) :
    SplashViewModel.StateCallback<HappinestLoginResponse>(repository.tokenLiveData)
