package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultRemovalCallback implements PendingResult.a {
    public final PendingResultTracker tracker;
    public final BasePendingResult result;

    public ResultRemovalCallback(PendingResultTracker tracker, com.google.android.gms.common.api.internal.a result) {
        this.tracker = tracker;
        this.result = result;
    }

    /**
     * Any completion status, success or failure, removes this result from the tracker's pending
     * set.
     */
    @Override
    public final void a(Status status) {
        this.tracker.pendingResults.remove(this.result);
    }
}
