/*
 * OkHttp interceptor that sets User-Agent on every request to the OS release and SDK level, e.g.
 * "Android/13 (SDK 33)".
 */
package unnamed;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Names the platform in the User-Agent header. */
public final class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String agent = "Android/" + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
        // header() replaces any User-Agent already set rather than adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build());
    }
}
