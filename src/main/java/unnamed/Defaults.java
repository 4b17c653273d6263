/*
 * Exposes the kotlinx-coroutines default and IO dispatcher singletons as static fields, so callers
 * share one instance of each.
 */
package unnamed;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

/**
 * Shared defaults, read once at class load from DefaultScheduler.INSTANCE and DefaultIoScheduler.INSTANCE.
 */
public final class Defaults {
    public static final DefaultScheduler defaultFormat;
    public static final DefaultIoScheduler defaultSettings;

    static {
        defaultFormat = DefaultScheduler.INSTANCE;
        int limitCoroutine = TasksKt.CORE_POOL_SIZE;
        defaultSettings = DefaultIoScheduler.INSTANCE;
    }
}
