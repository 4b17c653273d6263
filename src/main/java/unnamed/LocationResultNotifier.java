/*
 * Notifier that passes one fixed LocationResult to a LocationCallback listener; a failed
 * notification is ignored.
 */
package unnamed;

import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier {
    public final LocationResult locationResult;

    public LocationResultNotifier(LocationResult locationResult) {
        this.locationResult = locationResult;
    }

    @Override
    public final void onNotifyListenerFailed() {
    }

    /**
     * The listener must be a LocationCallback; any other object makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((com.google.android.gms.location.LocationCallback) obj).onLocationResult(this.locationResult);
    }
}
