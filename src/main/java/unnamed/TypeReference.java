package unnamed;

/** A reference to a type as written in a declaration. */
public interface TypeReference {
}
