package unnamed;

/** A member that may have an extension receiver. */
public interface ReceiverHolder {
    ReceiverParameter getExtensionReceiverParameter();
}
