package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/** Stand-in for Play services auth's proxy client builder, which auth keeps package-private: builds its public proxy client. */
public final class ProxyClientBuilder extends Api.AbstractClientBuilder<com.google.android.gms.internal.auth.zzbe, AuthProxyOptions> {
    @Override
    public com.google.android.gms.internal.auth.zzbe buildClient(Context context, Looper looper, ClientSettings settings,
            AuthProxyOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        return new com.google.android.gms.internal.auth.zzbe(context, looper, settings, options, callbacks, failedListener);
    }
}
