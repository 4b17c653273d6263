package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's OkHttpClient, made from an HttpClient.Builder. Every Retrofit client of the app is
 * built on one of these, so this is the one place where the Java system property
 * {@code wingman.baseUrl} applies: when set (e.g. {@code http://127.0.0.1:8080}), its scheme, host
 * and port replace those of every request, keeping the path and query the code names.
 */
public class HttpClient extends OkHttpClient {
    public static final String BASE_URL_PROPERTY = "wingman.baseUrl";

    public HttpClient(Builder builder) {
        super(withBaseUrlOverride(builder.okHttp));
    }

    private static OkHttpClient.Builder withBaseUrlOverride(OkHttpClient.Builder okHttp) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        if (override != null && !override.isEmpty()) {
            HttpUrl target = HttpUrl.get(override);
            okHttp.interceptors().add(0, new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder().url(onto(request.url(), target)).build());
                }
            });
        }
        return okHttp;
    }

    /**
     * A link the app opens itself (not through its Retrofit clients), under the same setting: its
     * scheme, host and port replaced by those of {@code wingman.baseUrl} when that is set.
     */
    public static String rebase(String url) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        HttpUrl link = HttpUrl.parse(url);
        if (override == null || override.isEmpty() || link == null) {
            return url;
        }
        return onto(link, HttpUrl.get(override)).toString();
    }

    /** url with target's scheme, host and port, keeping its path and query. */
    private static HttpUrl onto(HttpUrl url, HttpUrl target) {
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /** Timeouts, interceptors and the authenticator (authHandler) for an HttpClient. */
    public static class Builder {
        final OkHttpClient.Builder okHttp = new OkHttpClient.Builder();
        private Authenticator authHandler;

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            okHttp.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            okHttp.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            okHttp.writeTimeout(timeout, unit);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            okHttp.addInterceptor(interceptor);
            return this;
        }

        public Authenticator getAuthHandler() {
            return authHandler;
        }

        public void setAuthHandler(Authenticator authHandler) {
            this.authHandler = authHandler;
            okHttp.authenticator(authHandler);
        }
    }
}
