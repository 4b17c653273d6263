/*
 * Client-side proxy for the maps ICameraUpdateFactoryDelegate binder interface, whose descriptor
 * string goes to the superclass constructor. Each method fills the Parcel returned by I0 and
 * passes it to H0 with a transaction code (8, 4 or 9). It then reads a strong binder from the
 * reply, wraps it through pj1.a.H0 and recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactoryProxy extends zm4 implements gj1 {
    @Override
    public final pj1 E(LatLng latLng) throws RemoteException {
        Parcel data = I0();
        i15.b(data, latLng);
        Parcel reply = H0(data, 8);
        pj1 cameraUpdate = pj1.a.H0(reply.readStrongBinder());
        // The binder is read out before recycling, because the reply parcel must not be touched
        // after recycle.
        reply.recycle();
        return cameraUpdate;
    }

    @Override
    public final pj1 Y() throws RemoteException {
        Parcel data = I0();
        // Y takes no argument, so it always sends the fixed value 15.0 as its float.
        data.writeFloat(15.0f);
        Parcel reply = H0(data, 4);
        pj1 cameraUpdate = pj1.a.H0(reply.readStrongBinder());
        reply.recycle();
        return cameraUpdate;
    }

    @Override
    public final pj1 z0(LatLng latLng, float f) throws RemoteException {
        Parcel data = I0();
        i15.b(data, latLng);
        data.writeFloat(f);
        Parcel reply = H0(data, 9);
        pj1 cameraUpdate = pj1.a.H0(reply.readStrongBinder());
        reply.recycle();
        return cameraUpdate;
    }

    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 1);
    }
}
