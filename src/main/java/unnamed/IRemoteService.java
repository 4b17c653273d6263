/*
 * Binder interface for a remote service that compares binders, reports a version and takes a
 * wrapper. Any call can throw RemoteException when the remote side fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import javax.annotation.Nullable;

public interface IRemoteService extends IInterface {
   boolean isSameBinder(IRemoteService other) throws RemoteException;

   int getVersion() throws RemoteException;

   /**
    * The wrapper may be null.
    */
   void setWrapper(@Nullable RemoteObjectWrapper wrapper) throws RemoteException;
}
