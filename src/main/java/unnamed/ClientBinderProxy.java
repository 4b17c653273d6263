/*
 * Wraps an IBinder, passing it unchanged to BaseBinderProxy's constructor.
 */
package unnamed;

import android.os.IBinder;

public final class ClientBinderProxy extends BaseBinderProxy {
    public ClientBinderProxy(IBinder iBinder) {
        super(iBinder);
    }
}
