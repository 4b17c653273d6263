/*
 * Builds the credentials client for the Google Play services API framework, handing the context,
 * looper, settings, options and both connection callbacks to CredentialsClientImpl.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The untyped options are cast, so any other options type throws ClassCastException.
        CredentialsApi.Options options = (CredentialsApi.Options) obj;
        return new CredentialsClientImpl(context, looper, clientSettings, options, callbacks, failedListener);
    }
}
