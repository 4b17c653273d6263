/*
 * Reads the current flag value on each call by taking FlagValues from FlagHolder's supplier;
 * nothing is cached here.
 */
package unnamed;

public final class ValueSupplier3 implements MeasurementFlagSupplier {
    public static final ValueSupplier3 instance = new ValueSupplier3();

    @Override
    public final Object get() {
        return ((FlagValues) FlagHolder.INSTANCE.supplier.get()).readValue();
    }
}
