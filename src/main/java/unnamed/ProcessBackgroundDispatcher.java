package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Sends the whole process's ON_PAUSE and ON_STOP once no activity is resumed or started any more
 * (ProcessLifecycleOwner's delayed pause); DispatchRunnable3 kind 2 runs the check.
 */
public interface ProcessBackgroundDispatcher {
    int getResumedCounter();

    int getStartedCounter();

    boolean getPauseSent();

    void setPauseSent(boolean pauseSent);

    void setStopSent(boolean stopSent);

    LifecycleRegistry getRegistry();
}
