/*
 * Status listener that removes its pending result from the tracker's pendingResults once the
 * result completes, whatever the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultRemovalCallback implements com.google.android.gms.common.api.PendingResult.StatusListener {
    public final PendingResultTracker tracker;
    public final BasePendingResult result;

    public ResultRemovalCallback(PendingResultTracker tracker, BasePendingResult result) {
        this.tracker = tracker;
        this.result = result;
    }

    @Override
    public final void onComplete(Status status) {
        this.tracker.pendingResults.remove(this.result);
    }
}
