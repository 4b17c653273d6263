package unnamed;

/**
 * A collection of pairs; a Selector picks one value out of each pair.
 */
public abstract class PairCollection<K, V> {

    /**
     * Picks a value from the two of a pair.
     */
    public abstract class Selector<T> {
        public abstract T select(Object firstArg, Object secondArg);
    }
}
