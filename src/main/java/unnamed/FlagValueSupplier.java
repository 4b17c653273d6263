/*
 * Shared supplier whose get() reads the value from ServiceLocator.supplier, narrows it with an
 * (int) cast and returns it boxed as an Integer.
 */
package unnamed;

import java.util.List;

public final class FlagValueSupplier implements ValueSupplier {
    public static final FlagValueSupplier instance = new FlagValueSupplier();

    @Override // unnamed.ValueSupplier
    public final Object get() {
        List keys = SyncKeys.keys;
        return Integer.valueOf((int) ServiceLocator.supplier.get().getValue());
    }
}
