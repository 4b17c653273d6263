/*
 * Builds the Play services API client by creating a zzx client from the context, looper, settings
 * and both callbacks; the options argument is not passed on.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilderFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new com.google.android.gms.internal.safetynet.zzx(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
