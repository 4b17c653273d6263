package unnamed;

public final class DescriptorListCollector implements z91 {
    public final TypeResolver typeSubstitutor;
    public final DescriptorSource descriptorSource;

    @Override
    public final Object b() {
        TypeResolver typeResolver = typeSubstitutor;
        DescriptorSource inner = descriptorSource;

        CompactList outerList = new CompactList<>();

        // One entry per descriptor, in the source's order, each resolved with the same resolver;
        // an empty source yields an empty list.
        for (db1 descriptor : inner.getDescriptors()) {
            outerList.add(descriptor.d_4(typeResolver));
        }

        return outerList;
    }

    public DescriptorListCollector(DescriptorSource descriptorSource, TypeResolver typeSubstitutor) {
        this.descriptorSource = descriptorSource;
        this.typeSubstitutor = typeSubstitutor;
    }
}
