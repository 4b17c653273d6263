/*
 * Stand-in for a piece of the device, not of the app: the bitmap-descriptor factory of Google Play
 * services' maps module, which MapsInitializer hands the Maps SDK on a phone. The test host
 * (Robolectric) has no Play services, so it installs this one, as Backend.fresh() does. It renders
 * nothing: each descriptor wraps what it was made from.
 */
package stubs.device;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.PinConfig;

public final class MapsModule implements zzi {
    private final Binder binder = new Binder();

    /** Gives the Maps SDK this factory, as the device's module does when maps start. */
    public static void install() {
        BitmapDescriptorFactory.zza(new MapsModule());
    }

    @Override public IObjectWrapper zzd() { return ObjectWrapper.wrap("default marker"); }
    @Override public IObjectWrapper zze(float hue) { return ObjectWrapper.wrap(hue); }
    @Override public IObjectWrapper zzf(String asset) { return ObjectWrapper.wrap(asset); }
    @Override public IObjectWrapper zzg(Bitmap bitmap) { return ObjectWrapper.wrap(bitmap); }
    @Override public IObjectWrapper zzh(String file) { return ObjectWrapper.wrap(file); }
    @Override public IObjectWrapper zzi(String path) { return ObjectWrapper.wrap(path); }
    @Override public IObjectWrapper zzj(PinConfig pin) { return ObjectWrapper.wrap(pin); }
    @Override public IObjectWrapper zzk(int resource) { return ObjectWrapper.wrap(resource); }
    @Override public IBinder asBinder() { return binder; }
}
