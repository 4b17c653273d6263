package unnamed;

/** Builders for the app's HttpClient when BooleanConstants.SSL_ENABLED is off. */
public final class HttpClientFactory {
    private HttpClientFactory() {
    }

    public static HttpClient.Builder createHttpClient() {
        return new HttpClient.Builder();
    }
}
