/*
 * Holds a process-wide memoized supplier of one ServiceFlagSourceImpl. getValue returns that
 * source, and runTask triggers a fetch on it.
 */
package unnamed;

public final class ServiceSupplierHolder implements FlagGroupSupplier {
    public static final ServiceSupplierHolder INSTANCE = new ServiceSupplierHolder();

    public final com.google.common.base.Supplier delegate;

    public ServiceSupplierHolder() {
        // The source is built once, when INSTANCE is created, and passed through
        // Suppliers.memoize.
        ServiceFlagSourceImpl serviceFlagSourceImpl = new ServiceFlagSourceImpl();
        com.google.common.base.Supplier sourceWrapper = com.google.common.base.Suppliers.ofInstance(serviceFlagSourceImpl);
        this.delegate = com.google.common.base.Suppliers.memoize(sourceWrapper);
    }

    /**
     * Each call fetches on the same source instance, because the supplier wraps a single object.
     */
    public static void runTask() {
        ((ServiceFlagSource) INSTANCE.delegate.get()).fetch();
    }

    @Override
    public final Object getValue() {
        return (ServiceFlagSource) this.delegate.get();
    }
}
