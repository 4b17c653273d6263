/*
 * Two callbacks: connected, carrying a Bundle, and suspended, carrying an int.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int i);
}
