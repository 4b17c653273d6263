package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

public final class SignInClientFactory extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final List a() {
        // Returns an empty, immutable list; callers cannot add to it.
        return Collections.emptyList();
    }

    @Override
    public final com.google.android.gms.common.api.a.e c(Context context, Looper looper, ClientSettings clientSettings, Object signInOptions, com.google.android.gms.common.api.c.b connectionCallbacks, com.google.android.gms.common.api.c.c_2 connectionFailedListener) {
        // The options must be a GoogleSignInOptions; any other type throws ClassCastException
        // before a client is built.
        GoogleSignInOptions signInOptions2 = (GoogleSignInOptions) signInOptions;
        return new SignInApiClient(context, looper, clientSettings, signInOptions2, connectionCallbacks, connectionFailedListener);
    }
}
