package unnamed;

public final class ConfigSupplier5 implements ValueSupplier2 {
    /**
     * Shared instance. The delegate is built once, during class initialization.
     */
    public static final ConfigSupplier5 INSTANCE = new ConfigSupplier5();
    public final ValueSupplier2 delegate;

    public ConfigSupplier5() {
        ConfigSource source = new ConfigSource();
        SourceWrapper wrapper = new SourceWrapper(source);
        delegate = Providers.of(wrapper);
    }

    @Override
    public final ConfigData2 getValue() {
        // The cast throws ClassCastException unless the delegate yields ConfigData2.
        return (ConfigData2) delegate.getValue();
    }
}
