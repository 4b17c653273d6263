/*
 * Each instance runs one deferred task, chosen by kind, and casts payload and target to the types
 * that case expects, so a mismatched kind and objects fail with ClassCastException when run. Kind
 * 0 times out a pending IPC request, and kind 1 hands a stored value to a receiver. Kind 2 stores
 * or removes a conditional property, and kind 3 builds one from a Bundle and sends it on. Kind 4
 * reads a config value and wakes a waiting thread, kind 5 sends measurementEnabled to a service,
 * and any other kind reports an enabled flag. The two constructors differ only in argument order.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzq;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.atomic.AtomicReference;

// Runs one of several deferred tasks, picked by kind.
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public DispatchRunnable2(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    // Takes the target first and the payload second.
    public DispatchRunnable2(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                IpcConnection connection = (IpcConnection) payload;
                int requestId = ((IpcRequest) target).id;
                // Holding the connection's monitor makes the lookup and the removal one step, so a
                // request that is already gone from pendingRequests is simply skipped and is not
                // failed twice.
                synchronized (connection) {
                    IpcRequest request = connection.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient",
                                new StringBuilder(31).append("Timing out request: ").append(requestId).toString());
                        connection.pendingRequests.remove(requestId);
                        request.fail(new zzq("Timed out waiting for response", null));
                        // Called only when a request was actually timed out and removed.
                        connection.onRequestRemoved();
                    }
                }
                return;
            }
            case 1: {
                ValueSource source = (ValueSource) payload;
                ValueSource.Receiver receiver = (ValueSource.Receiver) target;
                Object value = source.value;
                // A null value counts as empty, and the receiver gets onEmpty instead of onValue.
                if (value == null) {
                    receiver.onEmpty();
                } else {
                    try {
                        receiver.onValue(value);
                    } catch (RuntimeException e) {
                        receiver.onEmpty();
                        throw e;
                    }
                }
                return;
            }
            case 2: {
                EngineBridge bridge = (EngineBridge) target;
                // The engine is prepared before either branch touches it.
                bridge.engine.prepare();
                ConditionalProperty property = (ConditionalProperty) payload;
                // A property whose value() is null is removed and any other property is stored.
                // Both paths require a non-null appId and do nothing when findAppInfo returns null
                // for it.
                if (property.property.value() == null) {
                    MeasurementEngine engine = bridge.engine;
                    String appId = property.appId;
                    Checks.checkNotNull(appId);
                    AppInfo appInfo = engine.findAppInfo(appId);
                    if (appInfo != null) {
                        engine.removeConditionalProperty(property, appInfo);
                    }
                } else {
                    MeasurementEngine engine = bridge.engine;
                    String appId = property.appId;
                    Checks.checkNotNull(appId);
                    AppInfo appInfo = engine.findAppInfo(appId);
                    if (appInfo != null) {
                        engine.storeConditionalProperty(property, appInfo);
                    }
                }
                return;
            }
            case 3: {
                MeasurementComponent component = (MeasurementComponent) target;
                Bundle bundle = (Bundle) payload;
                // The thread and initialization checks run before the bundle is read at all.
                component.checkThread();
                component.checkInitialized();
                Checks.checkNotNull(bundle);
                String name = bundle.getString("name");
                // A missing or empty "name" fails here, before any property is built.
                Checks.checkNotEmpty(name);
                MeasurementHost host = component.host;
                MeasurementRuntime runtime = (MeasurementRuntime) host;
                // When measurement is disabled, only a debug line is logged and nothing is sent.
                if (!runtime.isEnabled()) {
                    MeasurementLog log = runtime.log;
                    MeasurementRuntime.checkLog(log);
                    log.debug.log("Conditional property not cleared since app measurement is disabled");
                } else {
                    UserProperty userProperty = new UserProperty(0L, null, name, "");
                    EventParcel expiredEvent;
                    try {
                        MeasurementUtils utils = runtime.utils;
                        MeasurementRuntime.checkUtils(utils);
                        bundle.getString("app_id");
                        // If createEvent throws IllegalArgumentException, the whole task ends
                        // silently and no property is sent.
                        expiredEvent = utils.createEvent(bundle.getString("expired_event_name"),
                                bundle.getBundle("expired_event_params"), "",
                                bundle.getLong("creation_timestamp"), true);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // Assembled from the bundle's keys, with the user property built above and the
                    // expired event just created.
                    ConditionalProperty conditionalProperty = new ConditionalProperty(bundle.getString("app_id"), "",
                            userProperty, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"),
                            bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null,
                            bundle.getLong("time_to_live"), expiredEvent);
                    runtime.getServiceProxy().setConditionalProperty(conditionalProperty);
                }
                return;
            }
            case 4:
                // The reference's monitor is held for the whole read, so notify is legal.
                // Notifying in finally wakes a thread waiting on this same reference even when the
                // config read throws.
                synchronized ((AtomicReference) payload) {
                    try {
                        AtomicReference reference = (AtomicReference) payload;
                        MeasurementRuntime runtime = (MeasurementRuntime) ((MeasurementComponent) target).host;
                        reference.set(runtime.config.read(runtime.idSource().currentId(), ConfigFlags.LOOKUP_FLAG));
                    } finally {
                        ((AtomicReference) payload).notify();
                    }
                }
                return;
            case 5: {
                ServiceProxy proxy = (ServiceProxy) target;
                MeasurementService service = proxy.service;
                // With no connected service, the call is logged as an error and dropped.
                if (service == null) {
                    MeasurementLog log = ((MeasurementRuntime) proxy.host).log;
                    MeasurementRuntime.checkLog(log);
                    log.error.log("Failed to send measurementEnabled to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        Checks.checkNotNull((AppInfo) payload);
                        service.sendMeasurementEnabled((AppInfo) payload);
                        // Called only after sendMeasurementEnabled returns without throwing.
                        proxy.onServiceUsed();
                    } catch (RemoteException e) {
                        // A RemoteException is logged together with the exception and is not
                        // rethrown.
                        MeasurementLog log = ((MeasurementRuntime) proxy.host).log;
                        MeasurementRuntime.checkLog(log);
                        log.error.logValue(e, "Failed to send measurementEnabled to the service");
                    }
                }
                return;
            }
            default: {
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) target;
                MeasurementUtils utils = dynamiteService.a.utils;
                MeasurementRuntime.checkUtils(utils);
                ResultListener receiver = (ResultListener) payload;
                MeasurementRuntime runtime = dynamiteService.a;
                // A null enabledSetting is reported as false, so null gives false and TRUE gives
                // true.
                utils.sendBoolean(receiver, runtime.enabledSetting != null && runtime.enabledSetting);
                return;
            }
        }
    }
}
