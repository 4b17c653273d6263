package unnamed;

import com.google.common.base.Supplier;

/**
 * Supplier that always returns DefaultValues.instance. The shared instance lives in Holder and is
 * created when Holder is first accessed.
 */
public final class ProviderSingleton implements Supplier {

    @Override
    public final Object get() {

        return DefaultValues.instance;
    }

    public static final class Holder {
        public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    }
}
