/*
 * Handles an authentication-failure flag for a biometric fragment. When the flag is true, it shows
 * a not-recognized message if the fingerprint dialog is showing. It then sends the failure to the
 * client on the client's executor, but only while the client awaits a result. Finally it sets the
 * pending-failure value back to false.
 */
package unnamed;

import android.util.Log;

import com.beltenor.winnre.larsentoubro.R;

import java.util.concurrent.Executor;

public final class BiometricFailureObserver implements LiveDataObserver {
    public final BiometricFragment fragment;

    public BiometricFailureObserver(BiometricFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object failed) {
        // A false value is ignored, so resetting the flag at the end does not trigger this
        // handling again.
        if ((Boolean) failed) {
            BiometricFragment biometricFragment = this.fragment;
            if (biometricFragment.isFingerprintDialogShown()) {
                biometricFragment.showFingerprintError(biometricFragment.getString(R.string.fingerprint_not_recognized));
            }
            AuthenticationState state = biometricFragment.authState;
            if (!state.awaitingResult) {
                Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
            } else {
                Executor executor = state.clientExecutor;
                // Uses a default executor when the client did not supply one.
                if (executor == null) {
                    executor = new AuthenticationState.DefaultExecutor();
                }
                executor.execute(new FailureNotifier(biometricFragment));
            }
            AuthenticationState authenticationState = biometricFragment.authState;
            // The holder is created lazily, so the reset below always has a target.
            if (authenticationState.failurePending == null) {
                authenticationState.failurePending = new LiveValue<>();
            }
            AuthenticationState.update(authenticationState.failurePending, Boolean.FALSE);
        }
    }
}
