package unnamed;

import com.google.android.gms.location.LocationResult;

/**
 * Delivers the same LocationResult to each notified listener. Completion needs no work.
 */
public final class LocationResultNotifier implements ListenerHandle.Notifier {
    public final LocationResult locationResult;

    public LocationResultNotifier(LocationResult locationResult) {
        this.locationResult = locationResult;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNotify(Object obj) {
        ((LocationCallbackApi) obj).onLocationResult(this.locationResult);
    }
}
