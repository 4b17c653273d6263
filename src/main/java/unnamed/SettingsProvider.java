/*
 * Acts as a shared singleton that returns the value held by FlagSource's supplier each time get is
 * called.
 */
package unnamed;

import java.util.List;

public final class SettingsProvider implements MeasurementFlagSupplier {
    public static final SettingsProvider INSTANCE = new SettingsProvider();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        return ((FlagValues) FlagSource.INSTANCE.supplier.get()).getValue();
    }
}
