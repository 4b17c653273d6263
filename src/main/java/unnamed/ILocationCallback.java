/*
 * Binder callback receiving a status and a location; delivery may throw RemoteException.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface ILocationCallback extends IInterface {
    void onLocationResult(Status status, Location location) throws RemoteException;
}
