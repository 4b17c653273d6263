package unnamed;

/**
 * Receives the location updates a request asked for.
 */
public interface UpdatesCallback {
}
