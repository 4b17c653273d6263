/*
 * Handles message 1 by checking Play services availability against the application context. For a
 * fixed set of status codes it posts an error notification, attaching a PendingIntent only when a
 * resolution intent exists.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("HandlerLeak")
public final class GooglePlayErrorHandler extends LooperHandler2 {
    public final PlayServicesAvailability availability;
    public final Context context;

    public GooglePlayErrorHandler(PlayServicesAvailability availability, Context context) {
        // Binds to the calling thread's looper if it has one and otherwise to the main looper, so
        // a thread without a looper can still construct it.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        int i = msg.what;
        // Any other message code is logged and ignored.
        if (i != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + i);
            return;
        }
        PlayServicesAvailability availability = this.availability;
        Context context = this.context;
        int d2 = availability.checkAvailability(context);
        AtomicBoolean atomicBoolean = PlayServicesUtil.stateFlag;
        // Only these four results lead to a notification; every other result does nothing.
        boolean z = d2 == 1 || d2 == 2 || d2 == 3 || d2 == 9;
        if (z) {
            Intent a = availability.getErrorResolutionIntent(context, "n", d2);
            availability.showErrorNotification(context, d2, a == null ? null : PendingIntent.getActivity(context, 0, a, 201326592));
        }
    }
}
