package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Listener notified when a connection attempt fails.
 */
public interface ConnectionFailureListener {
    /**
     * Called when the connection fails.
     *
     * @param connectionResult the result describing the failure
     */
    void onConnectionFailed(ConnectionResult connectionResult);
}
