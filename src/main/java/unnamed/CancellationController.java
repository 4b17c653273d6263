/*
 * Holds an Android CancellationSignal, a cancellation callback and a fixed lock object as public
 * mutable state; the nested helper creates and cancels signals directly.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationController {

    public CancellationSignal signal;

    public CancellationHandle callback;

    public final CancellationLock lock = new CancellationLock();

    public static final class CancellationSignalApi {
        public static CancellationSignal create() {
            return new CancellationSignal();
        }

        public static void cancel(CancellationSignal signal) {
            signal.cancel();
        }
    }
}
