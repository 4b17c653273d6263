/*
 * Configures a Google Play services client for the client telemetry service: it supplies the
 * service interface and start action strings, the extra connection bundle, the feature list and
 * the binder-to-interface conversion that the GmsClient base calls while connecting. The stored
 * OptionalKey only affects the bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClientTelemetryClient extends GmsClient {
    public final OptionalKey telemetryConfig;

    public ClientTelemetryClient(Context context, Looper looper, ClientSettings clientSettings, OptionalKey optionalKey, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailureListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailureListener);
        this.telemetryConfig = optionalKey;
    }

    @Override
    public final Bundle A() {
        OptionalKey optionalKey = this.telemetryConfig;
        Bundle bundle = new Bundle();
        String str = optionalKey.key;
        // A null key leaves the bundle empty rather than storing a null api entry.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String D() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String E() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean F() {
        return true;
    }

    @Override
    public final int p() {
        return 203400000;
    }

    @Override
    public final IInterface w(IBinder iBinder) {
        ClientTelemetryServiceProxy service;
        // A missing binder yields null instead of a proxy.
        if (iBinder == null) {
            service = null;
        } else {
            // A binder from the same process returns its local implementation directly; otherwise
            // a new proxy wraps the remote binder for calls across processes.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof ClientTelemetryServiceProxy) {
                service = (ClientTelemetryServiceProxy) queryLocalInterface;
            } else {
                service = new ClientTelemetryServiceProxy(iBinder);
            }
        }
        return service;
    }

    @Override
    public final Feature[] y() {
        return TelemetryFeatures.API_FEATURES;
    }
}
