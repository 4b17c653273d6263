package unnamed;

/**
 * A container whose items are read by index.
 */
public abstract class IndexedContainer<K, V> {
    public abstract Object itemAt(int index);

    /**
     * Reads the element at an index of the container.
     */
    public abstract class ItemIterator<T> {
        public abstract T elementAt(int index);
    }
}
