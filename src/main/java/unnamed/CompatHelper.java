/*
 * Thin wrappers that forward to platform APIs: one sets system window insets on a WindowInsets
 * builder, the other binds a service with flags and an executor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public final class CompatHelper {
    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * Reorders the arguments for the Context.bindService overload that takes flags and an
     * Executor, which needs API level 29, and returns its result unchanged.
     */
    public static boolean bindServiceCompat(int i, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        return context.bindService(intent, i, executor, serviceConnection);
    }
}
