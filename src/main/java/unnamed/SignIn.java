/*
 * Builds the sign-in Api once, at class load, pairing the name "SignIn.API" with a shared
 * SignInClientBuilder and a fresh client key, both exposed as static constants.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignIn {
    public static final Api<SignInApiOptions> SIGN_IN_API;
    public static final SignInClientBuilder SIGN_IN_CLIENT_BUILDER;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        new Api.ClientKey<>();
        SIGN_IN_CLIENT_BUILDER = new SignInClientBuilder();
        new SignInDefaultOptions();
        new Scope(1, "profile");
        new Scope(1, "email");
        SIGN_IN_API = new Api<>("SignIn.API", SIGN_IN_CLIENT_BUILDER, clientKey);
    }
}
