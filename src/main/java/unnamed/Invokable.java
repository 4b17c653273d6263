package unnamed;

/** Maps one value to another. */
public interface Invokable {
    Object apply(Object obj);
}
