package unnamed;

public final class SupplierHolder implements ValueSupplier2 {
    public static final SupplierHolder INSTANCE = new SupplierHolder();

    public final ValueSupplier2 delegate;

    /**
     * The flag source is wrapped and passed through SupplierUtils.memoize once, when INSTANCE is
     * created.
     */
    public SupplierHolder() {
        FlagSourceImpl flagSourceImpl = new FlagSourceImpl();
        SourceWrapper sourceWrapper = new SourceWrapper(flagSourceImpl);
        this.delegate = SupplierUtils.memoize(sourceWrapper);
    }

    @Override
    public final Object getValue() {
        // The cast throws if the delegate yields something other than a FlagSource.
        return (FlagSource) this.delegate.getValue();
    }
}
