/*
 * Through the shared INSTANCE, each get call returns the value of ValueFlagSource's current entry,
 * read at call time.
 */
package unnamed;

import java.util.List;

public final class FlagValueProvider implements MeasurementFlagSupplier {
    public static final FlagValueProvider INSTANCE = new FlagValueProvider();

    @Override
    public Object get() {
        List flags = FlagRegistry.flags;
        return ValueFlagSource.INSTANCE.current().value();
    }
}
