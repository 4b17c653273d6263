// Stand-in for the listener holder that a touch-tracking SDK hands PointerListener.handleMapPoint; the SDK
// is not served. The listener reads nothing from it, so it holds nothing.
package unnamed;

public final class MapPointListenerHolder {
}
