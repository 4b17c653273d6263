package unnamed;

/** An accessor (getter or setter) of a described property. */
public interface DescriptorAccessor {
}
