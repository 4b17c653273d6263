/*
 * Static helpers that fetch the KeyguardManager system service from a context and ask it whether
 * the device is secured by a lock.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardUtils {

    public static KeyguardManager getKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecure(KeyguardManager manager) {
        return manager.isDeviceSecure();
    }
}
