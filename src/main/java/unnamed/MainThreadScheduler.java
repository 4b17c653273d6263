/*
 * Exposes one shared LooperScheduler bound to a Handler on the main Looper. The nested holder
 * creates it when that class is first loaded. The static block rejects a null scheduler and
 * rethrows any failure through ErrorUtils.propagate, so class initialization fails rather than
 * leaving MAIN_THREAD null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadScheduler {
    public static final LooperScheduler MAIN_THREAD;

    static {
        LooperScheduler scheduler;
        try {
            scheduler = MainThreadSchedulerHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ErrorUtils.propagate(e);
        }
        MAIN_THREAD = scheduler;
    }

    public static final class MainThreadSchedulerHolder {
        public static final LooperScheduler scheduler = new LooperScheduler(new Handler(Looper.getMainLooper()));
    }
}
