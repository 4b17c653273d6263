package unnamed;

/**
 * The kinds of storage a user consents to, each with its bundle key.
 */
public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    /**
     * The order in which consent policies list the types.
     */
    public static final ConsentType[] policyOrder = {AD_STORAGE, ANALYTICS_STORAGE};

    public final String bundleKey;

    ConsentType(String bundleKey) {
        this.bundleKey = bundleKey;
    }
}
