package unnamed;

import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after the schedule-meeting screen has its location. LocationSuccessListener has already
 * stored the position and closed the loading dialog, so nothing further is chained.
 */
public final class LocationFetchedAction implements Function0<Unit> {
    public final ScheduleMeetingActivity activity;

    public LocationFetchedAction(ScheduleMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
