/*
 * Through the shared INSTANCE, each get call returns the list built by the current ListFlagSource
 * supplier's ListFlags.
 */
package unnamed;

import java.util.List;

public final class FlagListProvider implements MeasurementFlagSupplier {
    public static final FlagListProvider INSTANCE = new FlagListProvider();

    @Override
    public Object get() {
        List flags = FlagRegistry.flags;
        return ((ListFlags) ListFlagSource.INSTANCE.supplier.get()).list();
    }
}
