package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.CountDownLatch;

/**
 * The type of target depends on the constructor used, and each method casts it. A method from
 * another role throws ClassCastException.
 */
public final class CallbackAdapter implements ConnectionListener, ClientCall, SuccessListener, FailureListener, CancelListener {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * A latch of one: the first success, failure or cancel releases waiters, and later calls
     * change nothing.
     */
    public CallbackAdapter() {
        this.target = new CountDownLatch(1);
    }

    public CallbackAdapter(ConnectionManager connectionManager) {
        this.target = connectionManager;
    }

    @Override // unnamed.ConnectionListener
    public final void onConnectionFailed(ConnectionStatus connectionStatus) {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        // The result is stored and announced under the manager's lock so both happen together.
        connectionManager.lock.lock();
        try {
            connectionManager.result = connectionStatus;
            ConnectionManager.onResultReady(connectionManager);
        } finally {
            connectionManager.lock.unlock();
        }
    }

    @Override // unnamed.ConnectionListener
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

    @Override // unnamed.ClientCall
    public final void call(com.google.android.gms.common.api.a.e eVar, Object obj) {
        try {
            Parcelable payload = (TelemetryPayload) this.target;
            TaskCompletion completion = (TaskCompletion) obj;
            com.google.android.gms.common.api.a<TelemetryOptions> api = TelemetryApi.api;
            RemoteProxy proxy = (TelemetryServiceProxy) ((ClientTelemetryClient) eVar).getRemoteService();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelCodec.marker;
            // A leading 0 or 1 tells the receiver whether a payload follows.
            if (payload == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                payload.writeToParcel(obtain, 0);
            }
            // The parcel is recycled even if transact throws.
            try {
                // Flag 1 is a one-way call, so there is no reply parcel and the call does not wait
                // for the service.
                proxy.binder.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            // The task completes once the call is sent, not once the service has handled it.
            completion.setResult(null);
        } catch (Throwable th) {
            // Every failure, checked exceptions included, is rethrown unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.ConnectionListener
    public final void onConnectionSuspended(int i, boolean z) {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        connectionManager.lock.lock();
        try {
            // A first suspension sets the flag and notifies callbacks. A second one while the flag
            // is set clears it and passes to onSuspended.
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

    @Override // unnamed.SuccessListener
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override // unnamed.CancelListener
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
