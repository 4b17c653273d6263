package unnamed;

/** The constructor of a type: what a type is built from, without its arguments. */
public interface TypeConstructor {
}
