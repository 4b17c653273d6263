package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Builds a SafetyNetClient from the given settings and callbacks; options are not used.
 */
public final class ClientBuilderFactory extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.e c(Context context, Looper looper, ClientSettings clientSettings, Object options,
            com.google.android.gms.common.api.c.b connectionCallbacks, com.google.android.gms.common.api.c.c_2 connectionFailedListener) {
        return new SafetyNetClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
