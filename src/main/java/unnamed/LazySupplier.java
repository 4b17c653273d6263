package unnamed;

public final class LazySupplier implements ValueSupplier {
    public static final LazySupplier INSTANCE = new LazySupplier();
    public final ValueSupplier supplier = Providers.memoize(new SourceWrapper(new MeasurementFlags()));

    @Override
    public final Object get() {
        // The result comes from the memoized supplier, cast to MeasurementFlagSet.
        return (MeasurementFlagSet) this.supplier.get();
    }
}
