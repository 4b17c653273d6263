/*
 * Shared supplier whose get returns the current value of the FlagValues held by
 * FlagValuesProvider's instance supplier.
 */
package unnamed;

import java.util.List;

public final class SettingsSupplier implements ValueSupplier {
   public static final SettingsSupplier INSTANCE = new SettingsSupplier();

   @Override
   public final Object get() {
      List keys = SyncKeys.keys;
      return ((FlagValues) FlagValuesProvider.instance.supplier.get()).currentValue();
   }
}
