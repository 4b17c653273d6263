package unnamed

import android.location.Location
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The last known position for the meeting screens (kept with the meetings list, which sends it
 * with check-ins); then callback, if any, runs. A null position keeps the earlier one.
 */
class LocationSuccessListener(private val activity: ScheduleMeetingActivity, private val callback: (() -> Unit)?) :
    OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        if (location != null) {
            MeetingsActivity.latitude = location.latitude.toString()
            MeetingsActivity.longitude = location.longitude.toString()
        }
        activity.progressDialog?.dismiss()
        callback?.invoke()
    }
}
