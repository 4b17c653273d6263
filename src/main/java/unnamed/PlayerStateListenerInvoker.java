/*
 * Delivers one player change to a listener, chosen by eventId: 0 reports the playback parameters
 * and any other value reports the playback state, both read from the state captured at
 * construction.
 */
package unnamed;

public final class PlayerStateListenerInvoker implements ListenerRegistry.Event {
    public final int eventId;
    public final PlayerState state;

    public PlayerStateListenerInvoker(PlayerState state, int n) {
        this.eventId = n;
        this.state = state;
    }

    @Override
    public final void invoke(Object object) {
        PlayerState state = this.state;
        switch (this.eventId) {
            case 0: {
                ((com.google.android.exoplayer2.Player.Listener)object).onPlaybackParametersChanged(state.playbackParameters);
                break;
            }
            default: {
                ((com.google.android.exoplayer2.Player.Listener)object).onPlaybackStateChanged(state.playbackState);
            }
        }
    }
}
