package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Stand-in for Play services' Gservices reader: looks a flag up in the Gservices provider when the app may read it, else finds nothing. */
public final class GservicesFlagCache {
    public static GservicesFlagCache instance;
    private static final Uri GSERVICES = Uri.parse("content://com.google.android.gsf.gservices");

    private final Context context;

    /** Reads through the given context. */
    public GservicesFlagCache(Context context) {
        this.context = context;
    }

    /** Without the Gservices read permission: every lookup finds nothing. */
    public GservicesFlagCache() {
        this.context = null;
    }

    public String getValue(String name) {
        if (context == null || name == null) {
            return null;
        }
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(GSERVICES, null, null, new String[] {name}, null);
        } catch (SecurityException e) {
            return null;
        }
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }
}
