package unnamed;

/**
 * Supplier that always returns DefaultValues.VALUE. The shared instance lives in Holder and is
 * created when Holder is first accessed.
 */
public final class ProviderSingleton implements Supplier {

    @Override
    public final Object get() {

        return DefaultValues.VALUE;
    }

    public static final class Holder {
        public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    }
}
