/*
 * Spinner adapter that can report and refresh the theme its drop-down views use.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface DropDownThemedAdapter extends SpinnerAdapter {

    Resources.Theme getDropDownViewTheme();

    void refreshDropDownViewTheme();

}
