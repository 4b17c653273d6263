/*
 * Detaches a view from any content capture session by passing null.
 */
package unnamed;

import android.view.View;

public final class ContentCaptureHelper {
    public static void clearSession(View view) {
        view.setContentCaptureSession(null);
    }
}
