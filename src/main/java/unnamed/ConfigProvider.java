/*
 * Supplies, through its shared instance, whatever the ConfigBundle held in ConfigRegistry's holder
 * returns from get.
 */
package unnamed;

import java.util.List;

public final class ConfigProvider implements ValueSupplier {
    public static final ConfigProvider instance = new ConfigProvider();

    @Override
    public final Object get() {
        List keys = SyncKeys.keys;
        return ((ConfigBundle) ConfigRegistry.holder.instance.get()).get();
    }
}
