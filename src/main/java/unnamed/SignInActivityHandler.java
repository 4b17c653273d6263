/*
 * Holds the sign-in hub activity it was given as a SignInHub callback, with no methods of its own.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInActivityHandler implements SignInHub.SignInHubCallback {
    public final SignInHubActivity activity;

    public SignInActivityHandler(SignInHubActivity signInHubActivity) {
        this.activity = signInHubActivity;
    }
}
