package unnamed;

/** The receiver parameter of an extension member. */
public interface ReceiverParameter {
    TypeRef getType();
}
