package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Utility for letting the window decor fit the system windows.
 */
public final class WindowInsetsHelper {

    /**
     * true lets the system inset content away from the system bars; false lets content draw behind
     * them.
     */
    public static void setDecorFitsWindows(Window window, boolean fitWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Use Android 11+ API to handle window insets.
            Api30Impl.setDecorFitsSystemWindows(window, fitWindows);
        } else {
            // Before API 30 the same effect comes from the three LAYOUT_* visibility flags:
            // cleared to fit, set to draw edge to edge. The current value is read and masked, so
            // other visibility bits are kept.
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (fitWindows) {
                flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * Window.setDecorFitsSystemWindows does not exist before API 30, so calls into this class must
     * stay behind the SDK check.
     */
    public static final class Api30Impl {

        /**
         * Enables/disables fitting the content on screen by automatically handling window
         * insets. This is equivalent to {@link View#SYSTEM_UI_FLAG_LAYOUT_STABLE},
         * {@link View#SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION}, and
         * {@link View#SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN} on older platform versions.
         * Enabling this is equivalent to clearing the flags mentioned above.
         */
        public static void setDecorFitsSystemWindows(
                Window window, boolean decorFitsSystemWindows) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }
}
