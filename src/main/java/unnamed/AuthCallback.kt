package unnamed

import androidx.biometric.BiometricPrompt
import com.beltenor.brigade.ui.splash.SplashAct
import com.beltenor.winnre.larsentoubro.R

/**
 * Biometric unlock on the splash screen. Success carries on as the device-credential result does:
 * channel partners reload their profile first, everyone else goes to the redirect target.
 */
class AuthCallback(private val activity: SplashAct) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (isChannelPartner(activity)) {
            activity.profileViewModel.loadProfile()
        } else {
            activity.startActivity(activity.getRedirectIntent2())
            activity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
            activity.finish()
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Cancelling the prompt closes the app, as cancelling the device credential does.
        activity.finish()
    }
}
