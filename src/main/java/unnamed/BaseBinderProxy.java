package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a remote interface: holds the remote binder.
 */
public class BaseBinderProxy implements IInterface {
    public final IBinder remote;

    public BaseBinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
