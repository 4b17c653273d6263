/*
 * TimeSource backed by SystemClock.elapsedRealtime, the milliseconds since boot including deep
 * sleep.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements TimeSource {
    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }
}
