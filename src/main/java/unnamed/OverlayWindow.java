package unnamed;

/**
 * A window drawn over other views; declares no members.
 */
public interface OverlayWindow {
}
