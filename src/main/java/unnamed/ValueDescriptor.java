package unnamed;

/** A described value of type V. */
public interface ValueDescriptor<V> {
}
