package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder base class; subclasses must override dispatchTransaction, since the base one throws
 * NullPointerException.
 */
public class RemoteStub extends Binder implements IInterface {
    /**
     * Construct the stub and attach it to the interface.
     */
    public RemoteStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    /**
     * Return the Java Binder object for this internal remote interface.
     */
    @Override
    public final IBinder asBinder() {
        return (IBinder) this;
    }

    // Handles an incoming call; subclasses provide the implementation.
    public boolean dispatchTransaction(int code, Parcel data) {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION go to Binder first and reach dispatch only if
        // unhandled. Lower codes must carry this interface's token, or enforceInterface throws
        // SecurityException.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return this.dispatchTransaction(code, data);
    }
}
