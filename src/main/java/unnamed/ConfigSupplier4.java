package unnamed;

import java.util.List;

/**
 * Singleton that returns the value currently held by SupplierHolder's supplier.
 */
public final class ConfigSupplier4 implements MeasurementFlagSupplier {
    public static final ConfigSupplier4 INSTANCE = new ConfigSupplier4();

    @Override
    public final Object get() {
        return getConfigSupplier();
    }

    public final Object getConfigSupplier() {
        // Reading the field makes sure the registry class is initialised first
        List entries = ListRegistry.entries;
        return SupplierHolder.supplier.get().getValue();
    }
}
