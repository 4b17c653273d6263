/*
 * Content observer that sets the shared ContentState.dirty flag to true on every change
 * notification, whatever selfChange says.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class DataChangeObserver extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        ContentState.dirty.set(true);
    }

    public DataChangeObserver() {
        super((Handler) null);
    }
}
