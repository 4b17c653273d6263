package unnamed;

/** A value handed to a lazy initializer. */
public interface ValueHolder {
}
