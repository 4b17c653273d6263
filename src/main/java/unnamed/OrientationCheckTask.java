/*
 * A timer task that checks the current activity's orientation while recording is not stopped. When
 * the orientation differs from the last one seen and tracking is not paused, it stores the new
 * value and records a gesture with code 10 at 0,0.
 */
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
            // If the current object is not an Activity, the cast throws ClassCastException, which
            // the catch below logs.
            Context e = (Activity) AppState.getCurrentActivity();
            if (!RecorderState.stopped && e != null) {
                int i = e.getResources().getConfiguration().orientation;
                // Null-checks the tracker instance, although the state read next is static.
                ServiceLocator.getInstance().orientationTracker.getClass();
                // report each new orientation only once
                if (OrientationTracker.lastOrientation != i && !OrientationTracker.paused) {
                    OrientationTracker.lastOrientation = i;
                    SessionRecorder.getInstance().session.addGesture(0.0f, 0.0f, 10);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
