package unnamed;

import android.app.Activity;

/**
 * Base of helpers bound to an Activity.
 */
public abstract class BaseActivityHelper {
    public final Activity activity;

    public BaseActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
