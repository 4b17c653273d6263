package unnamed;

/**
 * Holds the model cache's entries for a keyed pool.
 */
public final class ReferenceHolder {
}
