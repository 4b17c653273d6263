/*
 * A shared singleton that serves one ConfigSource, built once in the constructor and cast on each
 * request.
 */
package unnamed;

public final class ConfigSourceSupplier implements FlagGroupSupplier {
    public static final ConfigSourceSupplier INSTANCE = new ConfigSourceSupplier();
    public final com.google.common.base.Supplier delegate;

    public ConfigSourceSupplier() {
        ConfigSource source = new ConfigSource();
        com.google.common.base.Supplier wrapper = com.google.common.base.Suppliers.ofInstance(source);
        // Memoizing over ofInstance means every get returns that same source object.
        delegate = com.google.common.base.Suppliers.memoize(wrapper);
    }

    @Override
    public final MeasurementFlagGroup getValue() {
        // The cast throws ClassCastException unless the delegate yields MeasurementFlagGroup.
        return (MeasurementFlagGroup) delegate.get();
    }
}
