package unnamed;

/**
 * Produces a result object from the given source.
 */
public interface ResultMapper2<T> {
    Object map(com.google.firebase.components.ComponentContainer iResultSource);
}
