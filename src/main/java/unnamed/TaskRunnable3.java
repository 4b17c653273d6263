/*
 * Packs one of several deferred jobs into a Runnable: kind chooses the job, and subject and value
 * carry its two inputs. Kinds 0 and 3 finish binding a messenger or remote measurement service
 * while holding that connection's lock. Kind 1 turns a Bundle into a conditional user property and
 * sends it to the measurement service, kind 2 fills an AtomicReference with a config setting and
 * wakes a waiter, and any other kind completes a continuation task.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object subject;
    public final Object value;

    public TaskRunnable3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.subject = obj;
        this.value = obj2;
    }

    /**
     * Always produces kind 0, storing the connection in value and the binder in subject, the
     * reverse of the general constructor's argument order.
     */
    public TaskRunnable3(MessengerConnection connection, IBinder iBinder) {
        this.kind = 0;
        this.value = connection;
        this.subject = iBinder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MessengerConnection connection = (MessengerConnection) this.value;
                IBinder iBinder2 = (IBinder) this.subject;
                // Holding the connection's lock keeps state and messenger from changing while the
                // binder is attached.
                synchronized (connection) {
                    if (iBinder2 == null) {
                        connection.fail(0, "Null service connection");
                    } else {
                        try {
                            connection.messenger = new MessengerWrapper(iBinder2);
                        } catch (RemoteException e) {
                            // A failed wrap reports the error and returns before state is set to
                            // 2, so the connection is never marked ready.
                            connection.fail(0, e.getMessage());
                            return;
                        }
                        // Only after the messenger is set is the connection marked as state 2 and
                        // a ConnectionTask queued on the client's executor.
                        connection.state = 2;
                        connection.client.executor.execute(new ConnectionTask(0, connection));
                    }
                }
                return;
            case 1:
                DataCollectionOwner dataCollectionOwner = (DataCollectionOwner) this.subject;
                Bundle bundle = (Bundle) this.value;
                dataCollectionOwner.ensureWorkerThread();
                dataCollectionOwner.ensureActive();
                ArgChecks.notNull(bundle);
                String string = bundle.getString("name");
                String string2 = bundle.getString("origin");
                // Name and origin must be non-empty and value present; a missing one fails these
                // checks before anything is built.
                ArgChecks.notEmpty(string);
                ArgChecks.notEmpty(string2);
                ArgChecks.notNull(bundle.get("value"));
                HostProvider host = dataCollectionOwner.host;
                AnalyticsEngine analyticsEngine = (AnalyticsEngine) host;
                // With measurement disabled, a warning is logged and the property is neither built
                // nor sent.
                if (!analyticsEngine.isEnabled()) {
                    MeasurementLogger logger = analyticsEngine.logger;
                    AnalyticsEngine.checkInitialized(logger);
                    logger.warning.log("Conditional property not set since app measurement is disabled");
                    return;
                }
                UserProperty userProperty = new UserProperty(bundle.getLong("triggered_timestamp"), bundle.get("value"), string, string2);
                EventRecord triggeredEvent;
                EventRecord timedOutEvent;
                EventRecord expiredEvent;
                try {
                    MeasurementUtils utils = ((AnalyticsEngine) host).utils;
                    AnalyticsEngine.checkReady(utils);
                    bundle.getString("app_id");
                    // Each of the triggered, timed-out and expired events is built from its own
                    // name and params keys, with origin and a zero timestamp.
                    triggeredEvent = utils.buildEvent(bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), string2, 0L, true);
                    MeasurementUtils utils2 = ((AnalyticsEngine) host).utils;
                    AnalyticsEngine.checkReady(utils2);
                    bundle.getString("app_id");
                    timedOutEvent = utils2.buildEvent(bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), string2, 0L, true);
                    MeasurementUtils utils3 = ((AnalyticsEngine) host).utils;
                    AnalyticsEngine.checkReady(utils3);
                    bundle.getString("app_id");
                    expiredEvent = utils3.buildEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), string2, 0L, true);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                UserPropertyRecord record = new UserPropertyRecord(bundle.getString("app_id"), string2, userProperty, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                analyticsEngine.getServiceClient().setConditionalUserProperty(record);
                return;
            case 2:
                synchronized ((AtomicReference) this.value) {
                    // The write happens while the reference's monitor is held, and the finally
                    // block's notify wakes one thread waiting on that monitor even if reading the
                    // setting throws.
                    try {
                        AtomicReference atomicReference = (AtomicReference) this.value;
                        DataCollectionOwner owner = (DataCollectionOwner) this.subject;
                        atomicReference.set(((AnalyticsEngine) owner.host).config.readSetting(((AnalyticsEngine) owner.host).getIdentity().getAppId(), ConfigFlags.CONFIG_ENTRY));
                    } finally {
                        ((AtomicReference) this.value).notify();
                    }
                }
                return;
            case 3:
                RemoteConnection remoteConnection = (RemoteConnection) this.subject;
                synchronized (remoteConnection) {
                    ((RemoteConnection) this.subject).connecting = false;
                    // An already-connected client keeps its current service; only a client with no
                    // connection takes the new interface.
                    if (!((RemoteConnection) this.subject).service.isConnected()) {
                        MeasurementLogger logger2 = ((AnalyticsEngine) ((RemoteConnection) this.subject).service.host).logger;
                        AnalyticsEngine.checkInitialized(logger2);
                        logger2.verbose.log("Connected to remote service");
                        RemoteServiceClient client = ((RemoteConnection) this.subject).service;
                        MeasurementServiceInterface measurementServiceInterface = (MeasurementServiceInterface) this.value;
                        client.ensureWorkerThread();
                        ArgChecks.notNull(measurementServiceInterface);
                        client.remoteService = measurementServiceInterface;
                        // After the interface is installed, the idle timer restarts and tasks
                        // queued while disconnected are run.
                        client.restartIdleTimer();
                        client.runPendingTasks();
                    }
                }
                return;
            default:
                Task task = (Task) this.value;
                // When l() returns true, the completion is cancelled and the continuation is never
                // called.
                boolean canceled = task.l();
                ContinuationRunner runner = (ContinuationRunner) this.subject;
                if (canceled) {
                    runner.completion.setCanceled();
                } else {
                    Object continuationResult;
                    try {
                        continuationResult = runner.continuation.then(task);
                    } catch (RuntimeExecutionException e2) {
                        // An execution failure is unwrapped, so the completion gets the underlying
                        // Exception; a cause that is not an Exception, such as an Error, leaves
                        // the wrapper itself as the failure.
                        if (e2.getCause() instanceof Exception) {
                            runner.completion.setException((Exception) e2.getCause());
                            return;
                        }
                        runner.completion.setException(e2);
                        return;
                    } catch (Exception e3) {
                        runner.completion.setException(e3);
                        return;
                    }
                    runner.completion.setResult(continuationResult);
                }
                return;
        }
    }
}
