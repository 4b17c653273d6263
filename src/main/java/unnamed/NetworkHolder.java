package unnamed;

/** The decrypting interceptor of the client built last; every service factory replaces it. */
public final class NetworkHolder {
    public static DecryptingInterceptor decryptingInterceptor;

    private NetworkHolder() {
    }
}
