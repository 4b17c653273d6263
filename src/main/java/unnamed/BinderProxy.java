package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    // Constructor to initialize the proxy with the remote binder
    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    // Method to create the request parcel
    public final Parcel createRequestParcel() {
        // Constructs a Parcel to send over IPC
        Parcel data = Parcel.obtain();
        // The remote side checks this token against its descriptor, so it must be the first thing
        // written.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    // Method to transact the request to the remote service
    public final void transactRequest(Parcel data, int transactionCode) {
        try {
            Parcel reply = Parcel.obtain();
            // Flags 0 make a two-way call that blocks until the reply arrives.
            try {
                // Sends the transaction to the remote AIDL interface
                binder.transact(transactionCode, data, reply, 0);
                reply.readException();  // Throws an exception if set by the remote process
            } finally {
                // Both parcels are recycled here, so callers must not use data after this call.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable undeclared) {
            // Remote and checked exceptions propagate unwrapped, with their original type.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any exception pass as-is; the return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
