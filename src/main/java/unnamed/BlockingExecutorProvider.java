/*
 * Supplies a new blocking executor on every get call. Each one is built on its own cached thread
 * pool, which has no upper thread limit, plus the shared scheduled executor held by
 * ExecutorsRegistrar.d.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BlockingExecutorProvider implements Provider {

    @Override
    public final Object get() {
        DoubleCheckProvider<ScheduledExecutorService> doubleCheckProvider =
                ExecutorsRegistrar.a;
        return new BlockingExecutor(Executors.newCachedThreadPool(
                new NamedThreadFactory("Firebase Blocking", 11, null)),
                ExecutorsRegistrar.d.get());
    }
}
