package unnamed;

public final class DeferredBuilderLambda extends Lambda implements Function0 {
    public final ModuleDescriptor sourceDescriptor;
    public final boolean allowCycles;

    public DeferredBuilderLambda(ValueSource descriptor) {
        super(0);
        this.sourceDescriptor = descriptor;
        // Every instance passes true; there is no constructor that sets it otherwise.
        this.allowCycles = true;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new Impl; nothing is cached here.
        return new BuiltInsSetup.Impl(this.sourceDescriptor, this.allowCycles);
    }
}
