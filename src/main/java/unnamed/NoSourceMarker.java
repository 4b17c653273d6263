/*
 * Marker whose flush does nothing and whose text is NO_SOURCE.
 */
package unnamed;

public final class NoSourceMarker implements Marker {

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        return "NO_SOURCE";
    }
}
