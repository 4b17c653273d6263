package unnamed;

import java.util.List;

/**
 * Keeps a live list of listeners and tells each of an event when TaskRunnable's default kind
 * runs.
 */
public interface ListenerHub {
    int OWNER_STATE = 0;

    List<Listener> getListeners();

    /** Told of each event. */
    interface Listener {
        void onEvent();
    }
}
