/*
 * Adds the saved api token to each request passing through the chain, as a "Bearer" Authorization
 * header.
 */
package unnamed;

import android.text.TextUtils;

import com.beltenor.brigade.utils.WingmanApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the stored api_token as a Bearer Authorization header, when there is one. */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserPrefs.getApiToken(WingmanApp.ServiceLocator.getContext());
        // A null or empty token leaves the request unchanged. So does an Authorization header the
        // request already carries, so that header is never overwritten.
        if (TextUtils.isEmpty(token) || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
