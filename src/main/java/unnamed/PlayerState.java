package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;

/**
 * What a player reports to its listeners (ExoPlayer's playback info); PlayerStateListenerInvoker delivers it.
 */
public final class PlayerState {
    public final int playbackState;
    public final PlaybackParameters playbackParameters;

    public PlayerState(int playbackState, PlaybackParameters playbackParameters) {
        this.playbackState = playbackState;
        this.playbackParameters = playbackParameters;
    }
}
