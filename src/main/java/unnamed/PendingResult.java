/*
 * Declares a generic class whose only member is a status-callback interface.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {

    public static interface StatusCallback {
        public void onStatus(Status status);
    }
}
