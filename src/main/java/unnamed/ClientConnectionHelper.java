package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

/**
 * Told when an API client connects, fails to connect or is suspended.
 */
public interface ClientConnectionHelper {
    void onConnected(Bundle bundle);

    void onApiConnectionFailed(ConnectionResult connectionResult, Api<?> api, boolean signInRequired);

    void onConnectionSuspended(int cause);
}
