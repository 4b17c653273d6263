package unnamed;

/** Stand-in for the Play services measurement SDK's queued task base; no published build declares it. */
public abstract class AbstractTask implements Runnable {
    public final MeasurementManager manager;
    /** Wall-clock time at which the task was queued. */
    public final long timestamp;
    /** Whether a failure is reported through the manager (false for the task that reports failures). */
    public final boolean reportErrors;

    public AbstractTask(MeasurementManager manager, boolean reportErrors) {
        this.manager = manager;
        this.timestamp = System.currentTimeMillis();
        this.reportErrors = reportErrors;
    }

    public abstract void execute();

    /** Called instead of a result when the task failed. */
    public void cancel() {
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            if (reportErrors) {
                manager.reportError(e);
            }
            cancel();
        }
    }
}
