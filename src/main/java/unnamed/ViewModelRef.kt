package unnamed

import androidx.lifecycle.ViewModel

/**
 * The splash screen's view model. Its states carry, in turn, the theme colours (loginState), the
 * app version check (configState) and the remote config (maintenanceState, whose observer also
 * starts the version check).
 */
class ViewModelRef : ViewModel() {
    @JvmField val viewModel = SplashViewModel()
    val loginState get() = viewModel.themeState
    val configState get() = viewModel.versionState
    val maintenanceState get() = viewModel.configState

    fun getConfig(clientId: String, app: String, version: String) =
        viewModel.getConfig(clientId, app, version)
}
