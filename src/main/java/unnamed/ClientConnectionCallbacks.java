/*
 * Relays the Google API client's connection callbacks to a ClientConnectionHelper and tags each
 * failure with the API and sign-in flag given at construction. The helper field must be assigned
 * before the client connects, because each of the three callbacks checks it before forwarding.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

public final class ClientConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Left public and mutable so a helper can attach itself after construction; while it is null,
     * every callback throws NullPointerException with the message below instead of forwarding.
     */
    public ClientConnectionHelper connectionHelper;
    public final Api<?> apiOptions;
    public final boolean signInRequired;

    public ClientConnectionCallbacks(Api<?> apiOptions, boolean signInRequired) {
        this.apiOptions = apiOptions;
        this.signInRequired = signInRequired;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        Preconditions.checkNotNull(this.connectionHelper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.connectionHelper.onConnected(bundle);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Preconditions.checkNotNull(this.connectionHelper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        // Passing apiOptions and signInRequired lets the helper tell which API failed and whether
        // that API needed sign-in.
        this.connectionHelper.onApiConnectionFailed(connectionResult, this.apiOptions, this.signInRequired);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        Preconditions.checkNotNull(this.connectionHelper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.connectionHelper.onConnectionSuspended(cause);
    }
}
