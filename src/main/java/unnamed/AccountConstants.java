/*
 * Declares one int constant, DEFAULT, set to zero in a static initializer.
 */
package unnamed;

public final class AccountConstants extends ClientApi.Options {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
