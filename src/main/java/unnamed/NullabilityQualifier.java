/*
 * Three nullability kinds; their ordinals follow declaration order, with FORCE_FLEXIBILITY as 0.
 */
package unnamed;

public enum NullabilityQualifier {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL;

    private NullabilityQualifier() {
    }
}
