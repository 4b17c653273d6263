/*
 * Turns a status code and optional extras into a connection result handed to the subclass through
 * onResult, with hasResolution deciding the code-0 path.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class ConnectionResultTask extends c15 {
    public final tk callback;
    public final int statusCode;
    public final Bundle extras;

    public ConnectionResultTask(tk resultCallback, int statusCodeFromResolver, Bundle extras2) {
        super(resultCallback, Boolean.TRUE);
        callback = resultCallback;
        statusCode = statusCodeFromResolver;
        extras = extras2;
    }

    @Override
    public final void a() {
        tk callback2 = callback;
        // Code 0 with hasResolution true returns without reporting; with false it reports code 8
        // and no intent. Any other code is reported as given.
        if (statusCode == 0) {
            if (!hasResolution()) {
                callback2.J(1, null);
                onResult(new s70(8, null));
            }
            return;
        }
        callback2.J(1, null);
        PendingIntent pendingIntent = null;
        Bundle bundle = extras;
        if (bundle != null) {
            // Missing extras or a missing key leave the intent null.
            pendingIntent = (PendingIntent) bundle.getParcelable("pendingIntent");
        }
        onResult(new s70(statusCode, pendingIntent));
    }

    @Override
    public final void b() {
    }

    public abstract void onResult(s70 connectionResult);

    public abstract boolean hasResolution();
}
