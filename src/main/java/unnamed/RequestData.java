package unnamed;

/**
 * Marker for objects that carry the data of a request.
 */
public interface RequestData {
}
