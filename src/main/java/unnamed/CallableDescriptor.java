package unnamed;

/** A callable member: function, property or parameter. */
public interface CallableDescriptor {
    /** The declaration that contains this one. */
    DeclarationDescriptor getResponse();
}
