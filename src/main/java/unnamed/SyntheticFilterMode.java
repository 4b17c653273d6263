/*
 * Three modes, ALL, ONLY_NON_SYNTHESIZED and NONE, with ordinals 0, 1 and 2 in declaration order.
 */
package unnamed;

public enum SyntheticFilterMode {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
