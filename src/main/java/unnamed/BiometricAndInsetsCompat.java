/*
 * Each method is a single platform call with no checks of its own, and flags passes through
 * unchanged as the authenticator bit set.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.view.WindowInsetsController;

/** Platform calls for BiometricPrompt authenticators and the window insets appearance. */
public final class BiometricAndInsetsCompat {
    public static void configureAuthenticators(BiometricPrompt.Builder builder, int flags) {
        builder.setAllowedAuthenticators(flags);
    }

    public static void clearLightNavigationBarAppearance(WindowInsetsController windowInsetsController) {
        // A value of 0 under this mask clears only the light-navigation-bar flag and leaves other
        // appearance flags unchanged.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
