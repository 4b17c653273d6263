/*
 * Stores the latest values reported by player callbacks in public fields: the current second, the
 * video id, whether playback is running and the player type, so other code can read them at any
 * time. Each value is simply overwritten, with no check on the order the callbacks arrive in.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class YouTubePlayerStateListener extends AbstractPlayerListener {
    public boolean isCued;
    public boolean isPlaying;
    public String videoId;
    public float currentSecond;
    public PlayerType playerType;

    @Override
    public final void onCurrentSecond(VideoPlayer youTubePlayer, float currentSecond) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Overwritten on every tick, so the field always holds the last reported time in seconds.
        this.currentSecond = currentSecond;
    }

    @Override
    public final void onStateChange(VideoPlayer youTubePlayer, PlayerStatus state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Ordinal 3 marks playback as running, ordinals 2 and 4 as stopped; others leave it unchanged
        int ordinal = state.ordinal();
        if (ordinal != 2) {
            if (ordinal == 3) {
                this.isPlaying = true;
                return;
            }
            if (ordinal != 4) {
                return;
            }
        }
        this.isPlaying = false;

    }

    @Override
    public final void onPlayerTypeChange(VideoPlayer youTubePlayer, PlayerType playerType) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Only HTML_5_PLAYER is recorded; any other type keeps the earlier value, which is null
        // until one arrives.
        if (playerType == PlayerType.HTML_5_PLAYER) {
            this.playerType = playerType;
        }
    }

    @Override
    public final void onVideoId(VideoPlayer youTubePlayer, String videoId) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // The id may be null, as it is stored without a check.
        this.videoId = videoId;
    }

}
