package unnamed;

/** A reference to a resolved type. */
public interface TypeRef {
}
