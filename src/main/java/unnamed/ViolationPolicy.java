/*
 * Three policy levels, each tied to its own lowercase label string.
 */
package unnamed;

public enum ViolationPolicy {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public final String label;

    ViolationPolicy(String str) {
        this.label = str;
    }
}
