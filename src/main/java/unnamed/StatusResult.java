/*
 * Wraps a Play services Status as a Result whose getStatus returns that same object.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * A result that carries only its status.
 */
public final class StatusResult implements Result {
    /**
     * The field is public and final, so callers can also read it directly.
     */
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
