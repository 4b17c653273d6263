package unnamed;

/**
 * A request for location updates.
 */
public final class LocationUpdatesRequest {
}
