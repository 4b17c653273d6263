/*
 * Immutable holder pairing a key with an enabled flag and an expiry in milliseconds; the
 * constructor takes the expiry first.
 */
package unnamed;

public final class ConfigEntry {
    public final boolean enabled;
    public final long expiryMillis;
    public final String key;

    public ConfigEntry(long expiryMillis, String key, boolean enabled) {
        super();
        this.key = key;
        this.enabled = enabled;
        this.expiryMillis = expiryMillis;
    }
}
