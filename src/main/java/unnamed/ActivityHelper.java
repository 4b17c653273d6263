/*
 * Wraps an Activity by handing it to BaseActivityHelper, adding nothing else.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHelper extends BaseActivityHelper {
    public ActivityHelper(Activity activity) {
        super(activity);
    }
}
