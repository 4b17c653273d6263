/*
 * Supplies the provider's long value narrowed to int, so only its low 32 bits survive.
 */
package unnamed;

import java.util.List;

public final class IntFlagSupplier2 implements MeasurementFlagSupplier {
    public static final IntFlagSupplier2 INSTANCE = new IntFlagSupplier2();

    @Override
    public final Object get() {
        List components = EmptyListHolder.items;
        return (int) ServiceLocator.provider.get().getLong();
    }
}
