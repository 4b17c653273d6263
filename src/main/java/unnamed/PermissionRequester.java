/*
 * Two static entry points forward an activity, permission names and request code unchanged to
 * ActivityCompat.requestPermissions, and the private constructor leaves nothing to instantiate.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks for runtime permissions through ActivityCompat; the answer comes to onRequestPermissionsResult. */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Identical to request, so callers may use either name.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
