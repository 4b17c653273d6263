/*
 * Subclasses ViewDelegate without adding or overriding any members.
 */
package unnamed;

public final class PathTypefaceRenderer extends ViewDelegate {
}
