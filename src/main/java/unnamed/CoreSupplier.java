/*
 * Shared supplier whose get returns the task list of the TaskRunner held by TaskRunnerHolder's
 * delegate, looked up again on each call.
 */
package unnamed;

import java.util.List;

public final class CoreSupplier implements ValueSupplier {
   public static final CoreSupplier INSTANCE = new CoreSupplier();

   @Override
   public final Object get() {
      List allFlags = MeasurementFlags.ALL_FLAGS;
      return ((TaskRunner)TaskRunnerHolder.INSTANCE.delegate.get()).getTasks();
   }
}
