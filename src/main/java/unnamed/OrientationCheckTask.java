package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.TimerTask;

public final class OrientationCheckTask extends TimerTask {
    public OrientationCheckTask() {
    }

    @Override
    public final void run() {
        try {
            Context e = (Activity) ForegroundActivityTracker.currentActivity();
            if (!RecorderState.stopped && e != null) {
                int i = e.getResources().getConfiguration().orientation;
                SessionManager.getInstance().orientationState.getClass();
                // report each new orientation only once
                if (OrientationState.lastOrientation != i && !OrientationState.locked) {
                    OrientationState.lastOrientation = i;
                    SessionRecorder.getInstance().eventTracker.trackEvent(0.0f, 0.0f, 10);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
