/*
 * Holds one boolean and, when invoked with a Player.Listener, passes it to
 * onShuffleModeEnabledChanged.
 */
package unnamed;

import com.google.android.exoplayer2.Player;

public final class BooleanFlagSetter implements Dispatcher.ResultCallback {
    public final boolean enabled;

    public BooleanFlagSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onShuffleModeEnabledChanged(this.enabled);
    }
}
