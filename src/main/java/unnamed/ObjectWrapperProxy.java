package unnamed;

import android.os.IBinder;

/**
 * Client side of the IObjectWrapper binder interface: the interface has no calls of its own, so the
 * proxy only carries the remote binder and its descriptor.
 */
public final class ObjectWrapperProxy extends BinderProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
