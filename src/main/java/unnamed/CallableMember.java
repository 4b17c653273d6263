package unnamed;

/** A callable member of a class or package. */
public interface CallableMember extends ReceiverHolder {
}
