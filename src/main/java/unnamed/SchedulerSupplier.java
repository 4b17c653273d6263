/*
 * Each get() builds a new single-thread scheduled executor whose threads come from a
 * NamedThreadFactory labelled "Firebase Scheduler".
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        DoubleCheckProvider<ScheduledExecutorService> doubleCheckProvider = ExecutorsRegistrar.a;
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
    }
}
