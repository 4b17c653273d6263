/*
 * Binder proxy that ties the given IBinder to the fused location provider callback interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class FusedLocationProviderCallbackProxy extends BinderProxy implements FusedLocationCallback {
    public FusedLocationProviderCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
