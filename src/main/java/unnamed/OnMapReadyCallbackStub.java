/*
 * Receives the binder call for a map-ready callback and turns it into a local callback. The
 * transaction reads a map-delegate binder from the parcel, wraps it, and passes it to the callback
 * held by the concrete subclass.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnMapReadyCallbackStub extends BinderStub {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 1);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 is the only transaction handled. Returning false for any other code leaves it
        // unhandled.
        if (i != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        MapDelegate mapDelegate = null;
        // A null binder yields a null delegate. A binder from the same process is used directly
        // through its local interface, and a remote one is wrapped in a proxy.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof MapDelegate) {
                mapDelegate = (MapDelegate) queryLocalInterface;
            } else {
                mapDelegate = new MapDelegateProxy(readStrongBinder);
            }
        }
        // Runs on the incoming parcel before the callback is invoked.
        ParcelUtil.enforceFullyRead(parcel);
        ((MapReadyCallbackImpl) this).callback.onMapReady(new MapDelegateWrapper(mapDelegate));
        // Marks the reply as successful for the caller.
        parcel2.writeNoException();
        return true;
    }
}
