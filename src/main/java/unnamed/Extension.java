/*
 * Extension type built on IExtension, with an empty nested Marker interface.
 */
package unnamed;

public interface Extension extends IExtension {
    interface Marker {
    }
}
