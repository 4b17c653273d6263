/*
 * Shared supplier whose get returns the config manager of the object that ServiceLocator.INSTANCE
 * currently gives, looked up again on each call.
 */
package unnamed;

import java.util.List;

public final class SingletonSupplier2 implements ValueSupplier {
   public static final SingletonSupplier2 INSTANCE = new SingletonSupplier2();

   @Override
   public final Object get() {
      List allFlags = MeasurementFlags.ALL_FLAGS;
      return ServiceLocator.INSTANCE.get().getConfigManager();
   }
}
