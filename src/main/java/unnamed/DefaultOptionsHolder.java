/*
 * Holds one shared value, built by b61.c.b() when this class is first loaded.
 */
package unnamed;

public final class DefaultOptionsHolder {
    public static final b61.a DEFAULT_OPTIONS = b61.c.b();
}
