/*
 * Three possible origins of a resource: source, transformed, or none.
 */
package unnamed;

public enum ResourceOrigin {
    SOURCE,
    TRANSFORMED,
    NONE
}
