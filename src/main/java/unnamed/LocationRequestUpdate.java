/*
 * Carries a location-update request as a SafeParcelable: a version, the request data, an optional
 * pending intent, a tag and up to three callback interfaces. The constructor turns each raw binder
 * into its interface. It uses the in-process object when queryLocalInterface returns one of the
 * right type, and wraps the binder in a proxy otherwise. A null binder leaves its field null.
 * writeToParcel does the reverse, writing each interface back as its binder under fixed field ids.
 * Any reader of this parcel must use the same ids.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestUpdate extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public final int versionCode;
    public final LocationRequestData locationRequest;

    public final ILocationListener listener;

    public final PendingIntent pendingIntent;

    public final ILocationCallback callback;

    public final FusedLocationCallback fusedCallback;

    public final String tag;
    /**
     * Used by the Parcelable framework to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<LocationRequestUpdate> CREATOR = new RequestCreator();

    /**
     * The binders map by position: binder becomes listener, binder2 becomes callback and binder3
     * becomes fusedCallback.
     */
    public LocationRequestUpdate(int versionCode, LocationRequestData locationRequest, IBinder binder, IBinder binder2, PendingIntent pendingIntent, IBinder binder3, String tag) {
        ILocationCallback proxy;
        ILocationListener proxy2;
        this.versionCode = versionCode;
        this.locationRequest = locationRequest;
        FusedLocationCallback fusedLocationCallback = null;
        // Use the local interface when the binder lives in this process, otherwise wrap it in a proxy
        if (binder != null) {
            int code = LocationBinderStub.TRANSACTION_CODE;
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
            if (queryLocalInterface instanceof ILocationListener) {
                proxy2 = (ILocationListener) queryLocalInterface;
            } else {
                proxy2 = new LocationListenerProxy(binder);
            }
        } else {
            proxy2 = null;
        }
        this.listener = proxy2;
        this.pendingIntent = pendingIntent;
        if (binder2 != null) {
            int code = CallbackConstants.CODE;
            IInterface queryLocalInterface2 = binder2.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
            if (queryLocalInterface2 instanceof ILocationCallback) {
                proxy = (ILocationCallback) queryLocalInterface2;
            } else {
                proxy = new LocationCallbackProxy(binder2);
            }
        } else {
            proxy = null;
        }
        this.callback = proxy;
        // The same local-or-proxy choice applies here, but it is tested against
        // FusedLocationCallback.
        if (binder3 != null) {
            IInterface queryLocalInterface3 = binder3.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (queryLocalInterface3 instanceof FusedLocationCallback) {
                fusedLocationCallback = (FusedLocationCallback) queryLocalInterface3;
            } else {
                fusedLocationCallback = new FusedLocationProviderCallbackProxy(binder3);
            }
        }
        this.fusedCallback = fusedLocationCallback;
        this.tag = tag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a size header and returns its offset, and finishObjectHeader
        // fills in the size afterwards, so every field write must fall between these two calls.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, this.locationRequest, flags, false);
        ILocationListener locationListener = this.listener;
        // With the last argument false, a null binder is left out of the parcel entirely instead
        // of being written as a null entry.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(parcel, 3, locationListener == null ? null : locationListener.asBinder(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
        ILocationCallback locationCallback = this.callback;
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(parcel, 5, locationCallback == null ? null : locationCallback.asBinder(), false);
        FusedLocationCallback fusedLocationCallback = this.fusedCallback;
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(parcel, 6, fusedLocationCallback != null ? fusedLocationCallback.asBinder() : null, false);
        // Field id 7 is never written; the tag goes under id 8.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 8, this.tag, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
