/*
 * Gives an IRemoteService handle value semantics. Two wrappers are equal when the service reports
 * the same binder, a non-wrapper or null is never equal, and hashCode is the service's getVersion.
 * A RemoteException from either call is rethrown unchecked as RuntimeRemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class RemoteObjectWrapper {
    public final IRemoteService remote;

    public RemoteObjectWrapper(IRemoteService iRemoteService) {
        this.remote = iRemoteService;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RemoteObjectWrapper) {
            try {
                return this.remote.isSameBinder(((RemoteObjectWrapper) obj).remote);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            return this.remote.getVersion();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
