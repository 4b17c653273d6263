/*
 * Immutable holder for one name string; null is not rejected.
 */
package unnamed;

public final class NamedTag {
    public final String name;

    public NamedTag(String str) {
        this.name = str;
    }
}
