/*
 * Marker subtype of ComponentMarker that declares no members of its own.
 */
package unnamed;

public interface LifecycleMarker
extends ComponentMarker {
}
