package unnamed;

public final class LazySupplier implements com.google.common.base.Supplier {
    public static final LazySupplier INSTANCE = new LazySupplier();
    public final com.google.common.base.Supplier supplier = com.google.common.base.Suppliers.memoize(com.google.common.base.Suppliers.ofInstance(new MeasurementFlags()));

    @Override
    public final Object get() {
        // The result comes from the memoized supplier, cast to BundleLoggingFlags.
        return (BundleLoggingFlags) this.supplier.get();
    }
}
