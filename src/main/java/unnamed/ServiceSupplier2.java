/*
 * Shared supplier whose get returns the value from the ServiceSupplier held by
 * ServiceSupplierHolder's delegate, looked up again on each call.
 */
package unnamed;

import java.util.List;

public final class ServiceSupplier2 implements ValueSupplier {
  public static final ServiceSupplier2 INSTANCE = new ServiceSupplier2();

  @Override
  public final Object get() {
    List allFlags = MeasurementFlags.ALL_FLAGS;
    return ((ServiceSupplier) ServiceSupplierHolder.INSTANCE.delegate.get()).get();
  }
}
