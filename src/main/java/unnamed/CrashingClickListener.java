/*
 * Click listener whose onClick reads the value field through a local ItemList.Entry reference.
 */
package unnamed;

import android.view.View;

public final class CrashingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int value;
        ItemList.Entry entry = null;
        value = entry.value;
    }
}
