/*
 * Declares flush and exposes NONE, a shared marker whose flush does nothing.
 */
package unnamed;

public interface Marker {

    NoSourceMarker NONE = new NoSourceMarker();

    void flush();

}
