/*
 * Bridges a status callback to a task source: on one outcome it takes the finished result out of
 * the pending result, stores it in the holder's response and passes that response to the task
 * source; on the other it reports an exception built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

/**
 * Completes the task source with the pending result once a successful status arrives,
 * or with an error built from the status otherwise.
 */
public final class StatusResultCallback2 implements PendingResult.StatusCallback {
    public final PendingResult pendingResult;
    public final LocationDataModel taskSource;
    public final ResultContract resultHolder;

    public StatusResultCallback2(
            ApiPendingResult pendingResult,
            LocationDataModel taskSource,
            ResultHolder resultHolder) {
        this.pendingResult = pendingResult;
        this.taskSource = taskSource;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onStatus(Status status) {
        // The branch follows status.w0(); pendingResult must be a BasePendingResult for the cast
        // below.
        if (status.w0()) {
            BasePendingResult basePendingResult = (BasePendingResult) pendingResult;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The first check throws if flag g is already set; b.await is then called with a zero
            // timeout, and on false or on interruption d is called with Status.i or Status.g
            // before readiness is checked through e().
            Preconditions.checkState("Result has already been consumed.", !basePendingResult.g);
            try {
                if (!basePendingResult.b.await(0, timeUnit)) {
                    basePendingResult.d(Status.i);
                }
            } catch (InterruptedException e) {
                basePendingResult.d(Status.g);
            }
            Preconditions.checkState("Result is not ready.", basePendingResult.e());
            Result result = basePendingResult.g();
            // The holder's existing response object is filled in and passed on, so the task source
            // receives that same instance.
            ResultResponse response = ((ResultHolder) this.resultHolder).response;
            response.result = result;
            this.taskSource.setResult(response);
            return;
        }
        this.taskSource.setError(DrawableResourceLoader.toException(status));
    }
}
