// Stand-in for the move event that a touch-tracking SDK hands PointerListener.handleView; the SDK is not
// served. The listener reads nothing from it, so it holds nothing.
package unnamed;

public final class PointerMoveEvent {
}
