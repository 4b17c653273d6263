package unnamed;

/**
 * A request for whether location is available.
 */
public final class LocationAvailabilityRequest {
}
