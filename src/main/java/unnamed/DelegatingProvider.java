package unnamed;

/**
 * getDelegate returns a raw cg3, not cg3<T>.
 */
public interface DelegatingProvider<T> extends cg3<T> {
    cg3 getDelegate();
}
