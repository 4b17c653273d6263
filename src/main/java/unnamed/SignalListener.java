package unnamed;

/**
 * Told when a signal arrives.
 */
public interface SignalListener {
    void signal();
}
