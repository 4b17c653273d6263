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
        DefaultScheduler format = DefaultScheduler.INSTANCE;
        defaultFormat = format;
        int limitCoroutine = TasksKt.CORE_POOL_SIZE;
        DefaultIoScheduler settings = DefaultIoScheduler.INSTANCE;
        defaultSettings = settings;
    }
}
