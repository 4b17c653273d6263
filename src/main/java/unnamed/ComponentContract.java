/*
 * Binder interface for a location component offering an availability query, a connection check and
 * update requests reported through a callback; each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ComponentContract extends IInterface {
    LocationAvailabilityResult getLocationAvailability(LocationAvailabilityRequest request) throws RemoteException;

    boolean isConnected() throws RemoteException;

    boolean requestLocationUpdates(LocationUpdatesRequest request, UpdatesCallback callback)
        throws RemoteException;
}
