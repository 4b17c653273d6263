/*
 * An OkHttp interceptor that passes each request on unchanged. When level is above 0, it logs the
 * method, URL and response code under the HttpClient tag.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request line and response code when level is above 0. */
public final class LoggingInterceptor implements Interceptor {
    /**
     * Starts at 0, so nothing is logged until setLevel is given a positive value.
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Logging happens only after proceed returns, so a request that throws is never logged.
        Response response = chain.proceed(request);
        if (level > 0) {
            Log.d("HttpClient", request.method() + " " + request.url() + " -> " + response.code());
        }
        return response;
    }
}
