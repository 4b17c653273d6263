/*
 * Stateless singleton supplier: each get() reads the current value from the shared flag source
 * instance.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier implements ValueSupplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        List flags = MeasurementFlags.flagList;
        return FlagSource.instance.get().getValue();
    }
}
