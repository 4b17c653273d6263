package unnamed;

/**
 * Marker for component types.
 */
public interface ComponentMarker {
}
