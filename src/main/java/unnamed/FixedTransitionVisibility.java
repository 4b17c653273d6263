package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

/**
 * Sets a view's transition visibility directly, except on API 28 where the superclass
 * implementation is used. Stops trying once the method turns out to be missing.
 */
public class FixedTransitionVisibility extends ViewLayoutCompat {

    /**
     * Static, so it is shared by every instance. Once cleared, later calls do nothing for the life
     * of the process.
     */
    public static boolean canSetTransitionVisibility = true;

    @SuppressLint("NewApi")
    @Override
    public void setTransitionVisibility(View view, int visibility) {
        // On API 28 the superclass handles the call and the View method is not called here.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            super.setTransitionVisibility(view, visibility);
            return;
        }
        if (canSetTransitionVisibility) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError ignored) {
                canSetTransitionVisibility = false;
            }
        }
    }
}
