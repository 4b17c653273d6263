/*
 * Client-side Binder helper: obtainData starts a request Parcel with the interface token, and
 * transactAndReadException sends it and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    public final Parcel obtainData() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends code i synchronously (flags 0) and rethrows any exception the remote wrote into the
     * reply. The request is recycled in every case, so callers must not reuse it. The reply
     * belongs to the caller unless a RuntimeException recycles it.
     */
    public final Parcel transactAndReadException(Parcel parcel, int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
