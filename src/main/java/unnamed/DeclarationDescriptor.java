package unnamed;

/** A declaration: class, function, property, parameter. */
public interface DeclarationDescriptor {
}
