/*
 * Singleton supplier whose get returns the value read from ServiceLocator's supplier on each call.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier2 implements MeasurementFlagSupplier {
    public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();

    @Override
    public final Object get() {
        List list = EmptyListHolder.LIST;
        return ServiceLocator.supplier.get().readValue();
    }
}
