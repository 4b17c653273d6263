package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Bookkeeping of audio tracks being released in the background (DefaultAudioSink keeps it in
 * private fields): the lock, how many releases are pending, and the executor that runs them.
 * DispatchTask kind 3 counts a finished release and shuts the executor down after the last one.
 */
public final class AudioReleaseState {
    public static final Object lock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
