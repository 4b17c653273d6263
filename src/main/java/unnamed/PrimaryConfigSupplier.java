/*
 * Shared supplier that returns the current value of the PrimaryConfig held by SingletonSupplier's
 * delegate.
 */
package unnamed;

import java.util.List;

public final class PrimaryConfigSupplier
implements MeasurementFlagSupplier {
    public static final PrimaryConfigSupplier INSTANCE = new PrimaryConfigSupplier();

    @Override
    public final Object get() {
        List<?> list = EmptyListHolder.list;
        return ((PrimaryConfig)SingletonSupplier.INSTANCE.delegate.get()).getValue();
    }
}
