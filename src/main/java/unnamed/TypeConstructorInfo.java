package unnamed;

/** The constructor of a type described by TypeDescriptor. */
public interface TypeConstructorInfo {
}
