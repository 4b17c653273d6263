/*
 * Configures a GmsServiceClient for the SafetyNet service. It passes 45 and the caller's settings
 * and callbacks to the base client, and supplies the service descriptor, the start action, the
 * Google Play requirement and a minimum APK version. createServiceInterface turns the connected
 * binder into a SafetyNetServiceProxy for calls to that service.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SafetyNetServiceClient extends GmsServiceClient {
    public final Context context;

    public SafetyNetServiceClient(Context context, Looper looper, ClientConfig clientSettings,
                           com.google.android.gms.common.api.c.b connectionCallbacks,
                           com.google.android.gms.common.api.c.c_2 connectionFailedListener) {
        super(context, looper, 45, clientSettings, connectionCallbacks, connectionFailedListener);
        this.context = context;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.safetynet.internal.ISafetyNetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.safetynet.service.START";
    }

    @Override
    public final boolean requiresGooglePlay() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 12200000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        // A null binder yields a null interface rather than a proxy.
        if (service == null) {
            return null;
        }

        // A same-process object under this descriptor is reused if it is already a
        // SafetyNetServiceProxy; any other result gets a new proxy that wraps the binder.
        IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.gms.safetynet.internal.ISafetyNetService");
        return queryLocalInterface instanceof SafetyNetServiceProxy ? (SafetyNetServiceProxy) queryLocalInterface : new SafetyNetServiceProxy(service);
    }

}
