package unnamed;

public final class BooleanConstants {
    /**
     * These are the same instances as Boolean.FALSE and Boolean.TRUE, so == comparison with them
     * holds.
     */
    public static final Boolean FALSE = Boolean.FALSE;
    public static final Boolean TRUE = Boolean.TRUE;
    /** Off: the service factories take their client builder from HttpClientFactory. */
    public static final boolean SSL_ENABLED = false;
}
