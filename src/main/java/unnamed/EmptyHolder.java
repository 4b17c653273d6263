/*
 * Declares an empty class with one empty nested class; neither has fields or methods.
 */
package unnamed;

public final class EmptyHolder {
    public static final class EmptyNested {
    }
}
