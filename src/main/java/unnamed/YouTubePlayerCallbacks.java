/*
 * Extends the YouTube player listener interface, adding no methods of its own.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public interface YouTubePlayerCallbacks extends YouTubePlayerListener {
}
