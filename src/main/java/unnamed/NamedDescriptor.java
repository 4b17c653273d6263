package unnamed;

/** A declaration that has a name. */
public interface NamedDescriptor extends DeclarationDescriptor {
    Name getName();
}
