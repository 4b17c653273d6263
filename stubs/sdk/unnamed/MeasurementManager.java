package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the Play services measurement SDK's client (the decompiled tasks' owner); no published build declares it. */
public class MeasurementManager {
    public final String logTag;
    public final Executor executor;
    /** Pairs of (listener, binder stub) registered with the service. */
    public final List<Object> eventListeners = new ArrayList<>();
    /** The bound measurement service; null until one is bound. */
    public volatile MeasurementService service;

    public MeasurementManager(String logTag, Executor executor) {
        this.logTag = logTag;
        this.executor = executor;
    }

    public final void enqueue(AbstractTask task) {
        executor.execute(task);
    }

    /** A failed task's error is logged through the service as lost data. */
    public final void reportError(Exception error) {
        enqueue(new HealthLogTask(this, error));
    }
}
