/*
 * When the YouTube player reports ready, loads or cues the given video from time zero. It then
 * unregisters itself, so it acts only on the first ready event.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoCueListener
        extends AbstractPlayerListener {
    public final boolean autoPlay;

    public final YouTubePlayerView playerView;

    public final String videoId;

    public VideoCueListener(String videoId, YouTubePlayerView playerView, boolean autoPlay) {
        this.videoId = videoId;
        this.playerView = playerView;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        String id = this.videoId;
        // A null id skips loading, but the listener is still removed below.
        if (id != null) {
            boolean canAutoPlay;
            // Autoplay needs both the view's can-play flag and the autoPlay setting. Otherwise the
            // video is only cued, which prepares it without starting playback.
            if (this.playerView.b.getCanPlay$core_release() && this.autoPlay) {
                canAutoPlay = true;
            } else {
                canAutoPlay = false;
            }

            if (canAutoPlay) {
                youTubePlayer.loadVideo(this.videoId, 0.0F);
            } else {
                youTubePlayer.cueVideo(id, 0.0F);
            }
        }

        youTubePlayer.removeListener(this);
    }
}
