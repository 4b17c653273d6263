package unnamed;

/**
 * Adds no methods of its own to PlayerListener.
 */
public interface YouTubePlayerCallbacks extends PlayerListener {
}
