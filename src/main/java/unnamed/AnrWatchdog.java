package unnamed;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.Objects;

import org.json.JSONArray;

/**
 * AnrWatchdog continuously monitors the main thread for Application Not Responding (ANR) events.
 * It works by posting a task to the main thread and checking if it runs within a set timeout.
 */
public final class AnrWatchdog extends Thread {

    /**
     * Listener interface to be notified when an ANR occurs.
     */
    public interface Listener {
        /**
         * Called when an ANR is detected.
         *
         * @param snapshot  The last captured thread snapshot
         * @param blockedMs How long the main thread was blocked (in milliseconds)
         */
        void onAnr(Pair<JSONArray, String> snapshot, long blockedMs);
    }

    // Handler to post runnable tasks to the main thread
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Last captured snapshot, shared by all instances
    public static Pair<JSONArray, String> lastSnapshot;
    /**
     * The listener to notify about ANR events.
     */
    public Listener listener = NO_OP_LISTENER;

    // Sleep between checks (in ms)
    public final int pollIntervalMillis;

    // How long the main thread may take to run the tick before an ANR is reported (in ms)
    public final int timeoutMillis;

    // Guards tickCount between the watchdog thread and the main thread
    private final Object tickLock = new Object();

    // Runs on the main thread: clears the pending tick and records how long it took to run
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (tickLock) {
                tickCount = 0;          // Reset tick count
            }
            anrReported = false;    // Clear ANR flag
            // Time from posting the tick to its running on the main thread.
            blockedMillis = System.currentTimeMillis() - tickStartTime;
        }
    };

    // Controls whether watchdog is still running
    public boolean running = true;

    // Milliseconds waited since the tick was posted; 0 once the tick has run
    public volatile long tickCount = 0;

    // Flag indicating if a snapshot was already taken for the current tick
    public volatile boolean anrReported = false;

    public long tickStartTime = 0;
    public long blockedMillis = 0;

    /**
     * Constructs a new AnrWatchdog.
     *
     * @param pollIntervalMillis How long to sleep between checks.
     * @param timeoutMillis      How long the main thread may be blocked before an ANR is reported.
     */
    public AnrWatchdog(int pollIntervalMillis, int timeoutMillis) {
        this.pollIntervalMillis = pollIntervalMillis;
        this.timeoutMillis = timeoutMillis;
    }


    @Override
    public final void run() {
        // Fixed name so this thread is easy to spot in thread dumps.
        setName("|ANR-Ticker|");
        long pollInterval = pollIntervalMillis;

        while (!isInterrupted() && running) {
            // A new tick is posted only after the last one has run, which resets tickCount to 0.
            boolean isTick;
            synchronized (tickLock) {
                isTick = tickCount == 0;
                // Grows by the poll interval each pass while the tick is pending. With a 500 ms
                // interval, three passes give 1500.
                tickCount += pollInterval;
            }

            if (isTick) {
                tickStartTime = System.currentTimeMillis();
                mainHandler.post(tickRunnable);
            }


            try {
                Thread.sleep(pollInterval);
            } catch (InterruptedException e) {
                // An interrupt ends the watchdog for good.
                return; // Exit loop if interrupted
            }

            // Captures the main thread once per pending tick, while it is still blocked. The
            // capture is kept for the report made after it recovers.
            if (tickCount != 0 && !anrReported) {
                anrReported = true;
                Pair<JSONArray, String> snapshot = ThreadSnapshots.capture("main", true);
                lastSnapshot = snapshot;
                Objects.toString(snapshot);
            }

            // blockedMillis is set only when the tick finally runs, so the report comes after the
            // main thread recovers. With a 5000 ms timeout and a 6200 ms delay, onAnr receives
            // 6200.
            if (timeoutMillis < blockedMillis) {
                boolean isDebuggerAttached = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
                // Pauses at breakpoints are not reported while a debugger is attached.
                if (isDebuggerAttached) {
                    anrReported = true;
                    continue;
                } else {
                    listener.onAnr(lastSnapshot, blockedMillis);
                    pollInterval = pollIntervalMillis;
                    anrReported = true;
                    // Reset so one blocking period is reported once.
                    blockedMillis = 0;
                }
            }
        }
    }

    // Default listener that does nothing
    public static final AnrWatchdog.Listener NO_OP_LISTENER = new Listener() {
        @Override
        public void onAnr(Pair<JSONArray, String> snapshot, long blockedMs) {

        }
    };
}
