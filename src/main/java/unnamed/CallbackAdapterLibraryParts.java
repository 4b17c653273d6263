/*
 * Groups callback bodies that share one kind/target pair: most methods cast target to the type
 * they expect and work on it, so a method must only be called on an instance whose target has that
 * type. The connection callbacks change a ConnectionManager's result or reconnect flag under its
 * lock, call sends a payload over a binder, and apply, c, onCancel and then forward a cursor,
 * provider, cancel or finished task to target.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.database.Cursor;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Library internals the decompiler merged into CallbackAdapter; they use non-public members
 * of Play services (client connection and telemetry), Firebase's transport runtime,
 * Crashlytics, androidx.fragment and Play services tasks
 * and stay out of the build (build/left-out.txt).
 */
public final class CallbackAdapterLibraryParts {
    public final int kind;
    /**
     * Every method but invoke works on this object; each casts it to its own type, so a mismatch
     * fails with ClassCastException.
     */
    public final Object target;

    public CallbackAdapterLibraryParts(ConnectionManager connectionManager) {
        this.target = connectionManager;
        this.kind = 0;
    }

    public final void onConnectionFailed(ConnectionStatus connectionStatus) {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        // The lock is held across both the write and onResultReady, and finally releases it even
        // if onResultReady throws.
        connectionManager.lock.lock();
        try {
            connectionManager.result = connectionStatus;
            ConnectionManager.onResultReady(connectionManager);
        } finally {
            connectionManager.lock.unlock();
        }
    }

    public final void onConnected(Bundle bundle) {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        connectionManager.lock.lock();
        try {
            connectionManager.result = ConnectionStatus.SUCCESS;
            ConnectionManager.onResultReady(connectionManager);
        } finally {
            connectionManager.lock.unlock();
        }
    }

    public final void call(com.google.android.gms.common.api.a.e eVar, Object obj) {
        try {
            Parcelable payload = (TelemetryPayload) this.target;
            TaskCompletion completion = (TaskCompletion) obj;
            com.google.android.gms.common.api.a<TelemetryOptions> api = TelemetryApi.api;
            RemoteProxy proxy = (TelemetryServiceProxy) ((ClientTelemetryClient) eVar).getRemoteService();
            Parcel obtain = Parcel.obtain();
            // Parcel layout: interface token, then a presence flag, which is 0 for a null payload
            // or 1 followed by the payload's own parcel form.
            obtain.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelCodec.marker;
            if (payload == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                payload.writeToParcel(obtain, 0);
            }
            try {
                proxy.binder.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            // The task gets its null result only after transact returned; any throwable goes
            // through sneakyThrow instead, so checked exceptions reach the caller unwrapped.
            completion.setResult(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void onConnectionSuspended(int i, boolean z) {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        connectionManager.lock.lock();
        try {
            // Suspensions alternate: the first sets reconnecting and notifies callbacks, the next
            // clears it and hands the cause and flag to onSuspended, and so on.
            if (((ConnectionManager) this.target).reconnecting) {
                ((ConnectionManager) this.target).reconnecting = false;
                ConnectionManager.onSuspended((ConnectionManager) this.target, i, z);
            } else {
                ((ConnectionManager) this.target).reconnecting = true;
                ((ConnectionManager) this.target).callbacks.onConnectionSuspended(i);
            }
        } finally {
            connectionManager.lock.unlock();
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Object apply(Object obj) {
        dx0 encoding = hd3.f;
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Rows are grouped by the long in column 0: the first row for a key creates its set, and
        // every row adds an entry built from columns 1 and 2. An empty cursor leaves the map
        // untouched.
        while (cursor.moveToNext()) {
            long j13 = cursor.getLong(0);
            Set set = (Set) map.get(j13);
            if (set == null) {
                set = new HashSet();
                map.put(j13, set);
            }
            set.add(new hd3.b(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    public final void c(s23 provider) {
        cd0 deferredProxy = (cd0) this.target;
        deferredProxy.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        deferredProxy.b.set((bd0) provider.get());
    }

    /**
     * Only casts and calls getClass, so null throws NullPointerException and another type throws
     * ClassCastException.
     */
    public final void invoke(Object obj) {
        ((m9) obj).getClass();
    }

    public final void onCancel() {
        ((androidx.fragment.app.w.b) this.target).a();
    }

    public final Object then(Task task) {
        iu3 completionSource = (iu3) this.target;
        ExecutorService executorService = l74.a;
        // When n() is true the value of j() goes to d(); otherwise a non-null i() goes to c(); if
        // neither holds, nothing is forwarded, and null is always returned.
        if (task.n()) {
            completionSource.d(task.j());
        } else if (task.i() != null) {
            completionSource.c(task.i());
        }
        return null;
    }
}
