package unnamed;

/** The name of an annotation's class. */
public interface ClassTypeName {
}
