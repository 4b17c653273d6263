package unnamed;

/**
 * The answer to a location availability request.
 */
public final class LocationAvailabilityResult {
}
