package unnamed;

/**
 * Supplies an untyped value that callers cast to the type they expect.
 */
public interface Provider2 {
    public Object get();
}
