/*
 * Marker whose flush() has an empty body, so calling it has no effect.
 */
package unnamed;

public final class NoOpMarker implements Marker {

    @Override
    public final void flush() {
    }
}
