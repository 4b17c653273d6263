package unnamed;

public final class SupplierHolder implements FlagGroupSupplier {
    public static final SupplierHolder INSTANCE = new SupplierHolder();

    public final com.google.common.base.Supplier delegate;

    /**
     * The flag source is wrapped and passed through Suppliers.memoize once, when INSTANCE is
     * created.
     */
    public SupplierHolder() {
        FlagSourceImpl flagSourceImpl = new FlagSourceImpl();
        com.google.common.base.Supplier sourceWrapper = com.google.common.base.Suppliers.ofInstance(flagSourceImpl);
        this.delegate = com.google.common.base.Suppliers.memoize(sourceWrapper);
    }

    @Override
    public final Object getValue() {
        // The cast throws if the delegate yields something other than a FlagSource.
        return (FlagSource) this.delegate.get();
    }
}
