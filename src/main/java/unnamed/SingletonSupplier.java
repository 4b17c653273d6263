package unnamed;

public final class SingletonSupplier implements ValueSupplier2 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public final com.google.common.base.Supplier delegate;

    @Override // unnamed.ValueSupplier2
    public final Object getValue() {
        // The delegate's value must be a ValueHolder, or this cast throws ClassCastException.
        return (ValueHolder) this.delegate.get();
    }

    public SingletonSupplier() {
        DefaultValueHolder holder = new DefaultValueHolder();
        com.google.common.base.Supplier supplier = com.google.common.base.Suppliers.ofInstance(holder);
        this.delegate = com.google.common.base.Suppliers.memoize(supplier);
    }

}
