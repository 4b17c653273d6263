package unnamed;

/**
 * Work that reschedules every active delivery context under its guard (the transport runtime's work
 * initializer). DispatchRunnable3 kind 4 posts the rescheduling (CallbackDispatcher3 kind 0) to the
 * guard.
 */
public final class PendingTask {
    public final Guard handler;

    public PendingTask(Guard handler) {
        this.handler = handler;
    }

    /** Runs each posted section (a CallbackDispatcher3 of kind 0) while holding the guard's lock. */
    public interface Guard {
        void post(Object section);
    }
}
