/*
 * Tells the Google Play services API framework how to build a Google Sign-In client. It adds no
 * implied scopes. buildClient casts the options object to GoogleSignInOptions and passes it, with
 * the context, looper, client settings and both connection callbacks, to the client class it
 * constructs.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

public final class SignInClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final List getImpliedScopes(Object options) {
        return Collections.emptyList();
    }

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object signInOptions, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast throws ClassCastException if options of any other type are supplied.
        GoogleSignInOptions signInOptions2 = (GoogleSignInOptions) signInOptions;
        return new com.google.android.gms.auth.api.signin.internal.zbe(context, looper, clientSettings, signInOptions2, connectionCallbacks, connectionFailedListener);
    }
}
