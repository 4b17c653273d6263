/*
 * Location callback that stores the latest fix on the meeting activity as text, the latitude in
 * selectedCpName and the longitude in selectedRepName. It then logs both values and runs the
 * optional callback.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity;

public final class ScheduleLocationCallback extends LocationCallback {

    public final ScheduleMeetingActivity activity;
    public final Function0<Unit> callback;

    public ScheduleLocationCallback(ScheduleMeetingActivity activity, Function0<Unit> callback) {

        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        Location location = locationResult.getLastLocation();

        // With no location, the boxed null goes through String.valueOf(Object), so the field
        // becomes the text "null"; a latitude of 12.5 becomes "12.5".
        activity.setSelectedCpName(String.valueOf(location != null ? Double.valueOf(location.getLatitude()) : null));

        activity.setSelectedRepName(String.valueOf(location != null ? Double.valueOf(location.getLongitude()) : null));
        Log.e("API_RES:","getLocation_callback: "+activity.getSelectedCpName()+"  "+activity.getSelectedRepName());
        // A null callback is skipped; when present, it runs only after both fields are set.
        if(callback!=null) {
            callback.invoke();
        }
    }
}
