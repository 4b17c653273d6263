package unnamed;

/** A callable member: function, property or parameter. */
public interface CallableDescriptor {
}
