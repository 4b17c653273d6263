package unnamed;

import android.os.Bundle;

/** Stand-in for the Play services measurement SDK's receiver of a service's Bundle answer; no published build declares it. */
public class BundleReceiver {
    private Bundle bundle;
    private boolean delivered;

    /** Keeps the answer (null when the call failed) and wakes whoever waits for it. */
    public final synchronized void deliver(Bundle bundle) {
        this.bundle = bundle;
        this.delivered = true;
        notifyAll();
    }
}
