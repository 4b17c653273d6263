package unnamed;

/** Which kinds of descriptors a scope query wants. */
public final class DescriptorKindFilter {
    public static final DescriptorKindFilter FUNCTIONS = new DescriptorKindFilter(1);
    public static final DescriptorKindFilter VARIABLES = new DescriptorKindFilter(2);

    public final int kindMask;

    public DescriptorKindFilter(int kindMask) {
        this.kindMask = kindMask;
    }
}
