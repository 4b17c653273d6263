/*
 * Singleton MeasurementFlagSupplier whose zza calls zza on the value that ValueSourceHolder's
 * supplier provides and returns the result.
 */
package unnamed;

import java.util.List;

public final class SharedDataProvider implements MeasurementFlagSupplier {
    public static final SharedDataProvider INSTANCE = new SharedDataProvider();

    @Override // unnamed.MeasurementFlagSupplier
    public final Object zza() {
        // Reading the field initializes SyncKeys first.
        List keys = SyncKeys.KEYS;
        return ((ValueSource) ValueSourceHolder.INSTANCE.supplier.zza()).zza();
    }
}
