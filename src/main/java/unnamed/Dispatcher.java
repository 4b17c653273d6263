package unnamed;

/** Callbacks a listener set hands its events to. */
public interface Dispatcher {

    /** Delivers one event to one listener. */
    interface ResultCallback {
        void invoke(Object listener);
    }
}
