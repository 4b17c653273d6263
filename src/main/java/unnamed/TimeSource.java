package unnamed;

/**
 * Tells the current time in milliseconds; wall-clock time unless an implementation says otherwise.
 */
public interface TimeSource {
    default long now() {
        return System.currentTimeMillis();
    }
}
