/*
 * Supplies one DefaultValueHolder, created in the constructor, through a memoized Guava supplier,
 * so every getValue call on an instance returns that same holder.
 */
package unnamed;

public final class SingletonSupplier implements FlagGroupSupplier {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public final com.google.common.base.Supplier delegate;

    @Override // unnamed.FlagGroupSupplier
    public final Object getValue() {
        return (ValueHolder) this.delegate.get();
    }

    public SingletonSupplier() {
        DefaultValueHolder holder = new DefaultValueHolder();
        com.google.common.base.Supplier supplier = com.google.common.base.Suppliers.ofInstance(holder);
        this.delegate = com.google.common.base.Suppliers.memoize(supplier);
    }

}
