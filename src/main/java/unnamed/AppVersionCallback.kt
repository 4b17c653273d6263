package unnamed

import com.beltenor.brigade.data.models.UpdatableAppVersion

/** Delivers the server's app version to the splash screen's version check. */
class AppVersionCallback(viewModel: SplashViewModel) :
    SplashViewModel.StateCallback<UpdatableAppVersion>(viewModel.versionState)
