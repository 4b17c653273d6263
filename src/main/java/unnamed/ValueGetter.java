package unnamed;

/**
 * Gives a value.
 */
public interface ValueGetter<V> {
    V get();
}
