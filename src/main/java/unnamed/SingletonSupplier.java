package unnamed;

public final class SingletonSupplier implements ValueSupplier2 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public final ValueSupplier2 delegate;

    @Override // unnamed.ValueSupplier2
    public final Object getValue() {
        // The delegate's value must be a ValueHolder, or this cast throws ClassCastException.
        return (ValueHolder) this.delegate.getValue();
    }

    public SingletonSupplier() {
        DefaultValueHolder holder = new DefaultValueHolder();
        InstanceSupplier supplier = new InstanceSupplier(holder);
        this.delegate = SupplierUtils.memoize(supplier);
    }

}
