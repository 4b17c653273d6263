package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Base of the view utilities for each API level.
 */
public class ViewUtilsBase {
    @SuppressLint("NewApi")
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
