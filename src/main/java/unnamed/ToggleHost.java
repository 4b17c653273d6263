package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hosts a toggle; its listener hears when the toggle is enabled or disabled, and delegateRef holds
 * whoever is told of a disable.
 */
public abstract class ToggleHost {
    public final AtomicReference<Delegate> delegateRef = new AtomicReference<>();

    /**
     * Told when the toggle is enabled or disabled.
     */
    public interface Listener {
        void onEnabledChanged(boolean enabled);
    }

    /**
     * Told when the toggle is disabled.
     */
    public interface Delegate {
        void onDisabled();
    }
}
