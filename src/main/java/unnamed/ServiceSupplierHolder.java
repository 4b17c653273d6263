package unnamed;

public final class ServiceSupplierHolder implements ValueSupplier2 {
    public static final ServiceSupplierHolder INSTANCE = new ServiceSupplierHolder();

    public final ValueSupplier2 delegate;

    public ServiceSupplierHolder() {
        // The source is built once, when INSTANCE is created, and passed through
        // SupplierUtils.memoize.
        ServiceFlagSourceImpl serviceFlagSourceImpl = new ServiceFlagSourceImpl();
        SourceWrapper sourceWrapper = new SourceWrapper(serviceFlagSourceImpl);
        this.delegate = SupplierUtils.memoize(sourceWrapper);
    }

    /**
     * Fetches on the same memoized source that getValue returns.
     */
    public static void runTask() {
        ((ServiceFlagSource) INSTANCE.delegate.getValue()).fetch();
    }

    @Override
    public final Object getValue() {
        return (ServiceFlagSource) this.delegate.getValue();
    }
}
