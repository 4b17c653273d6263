/*
 * Builds, once in the static initializer, an Api named "Auth.PROXY_API" from a ProxyClientBuilder
 * and a fresh ClientKey, and publishes it as PROXY_API.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class AuthProxyApi {
    public static final Api<com.google.android.gms.auth.api.AuthProxyOptions> PROXY_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        Api<com.google.android.gms.auth.api.AuthProxyOptions> api = new Api<>("Auth.PROXY_API", new ProxyClientBuilder(), clientKey);
        PROXY_API = api;
    }
}
