package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewLayoutCompat extends ViewUtilsBase {

    public static boolean sLeftTopRightBottomSupported = true;

    @SuppressLint("NewApi")
    public void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom) {
        // The flag is static, so after one NoSuchMethodError every instance silently skips the
        // call and sets nothing.
        if (sLeftTopRightBottomSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // Don't attempt to make future calls in the same manner if this method doesn't
                // exist.
                sLeftTopRightBottomSupported = false;
            }
        }
    }
}
