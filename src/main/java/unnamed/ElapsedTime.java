/*
 * Measures milliseconds elapsed since an elapsedRealtimeNanos stamp; for example, a 2,500,000 ns
 * gap yields 2.5.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedTime {
    public static final int ZERO = 0;
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);

    public static double elapsedMillis(long j) {
        return (SystemClock.elapsedRealtimeNanos() - j) * NANOS_TO_MILLIS;
    }
}
