/*
 * Location API call that, once executed on a client, sends the location service an update request
 * carrying this pending intent and a StatusCallback built around this call.
 */
package unnamed;

import android.app.PendingIntent;

public final class PendingIntentCallback extends LocationApiCall {
    public final PendingIntent pendingIntent;

    public PendingIntentCallback(com.google.android.gms.common.api.GoogleApiClient client, PendingIntent pendingIntent) {
        super(client, 1);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.a.e client) {
        BaseServiceClient serviceClient = (LocationClient) client;
        StatusCallback statusCallback = new StatusCallback(this);
        ((LocationManagerService) serviceClient.getService()).updateLocation(new LocationRequestUpdate(2, null, null, null, this.pendingIntent, statusCallback, null));
    }
}
