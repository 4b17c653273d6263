/*
 * Pending-result base bound to a client, with 0 passed to its parent. A failure becomes a
 * FailedResult carrying the status and a null second argument.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusPendingResult extends PendingResultBase {
    public final SharedViewModelHolder callbackHelper;

    public StatusPendingResult(GoogleApiClient googleApiClient) {
        super((GoogleApiClient) googleApiClient, 0);
        this.callbackHelper = new SharedViewModelHolder(this);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new FailedResult(status, null);
    }
}
