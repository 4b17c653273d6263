/*
 * Shared supplier that returns the current value of the SecondaryConfig held by
 * SecondarySingletonSupplier's delegate.
 */
package unnamed;

import java.util.List;

public final class SecondaryConfigSupplier
implements MeasurementFlagSupplier {
    public static final SecondaryConfigSupplier INSTANCE = new SecondaryConfigSupplier();

    @Override
    public final Object get() {
        List<?> list = EmptyListHolder.list;
        return ((SecondaryConfig)SecondarySingletonSupplier.INSTANCE.delegate.get()).getValue();
    }
}
