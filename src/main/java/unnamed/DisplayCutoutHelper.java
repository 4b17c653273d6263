/*
 * Sets the given window layout parameters to always lay content into display cutout areas.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void enableCutoutAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
