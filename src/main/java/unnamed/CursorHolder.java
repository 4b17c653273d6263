/*
 * Holds a mutable Cursor reference, and both constructors leave it null.
 */
package unnamed;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(int i) {
        this();
    }
}
