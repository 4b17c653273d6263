package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play services' cache of a flag content provider: its key/value rows, read again after the provider reports a change. */
public final class ProviderFlagMap {
    private static final Map<Uri, ProviderFlagMap> MAPS = new HashMap<>();

    public final ContentResolver resolver;
    public final Uri uri;
    public final Runnable onChange;
    private volatile Map<String, String> flags;

    private ProviderFlagMap(ContentResolver resolver, Uri uri, Runnable onChange) {
        this.resolver = resolver;
        this.uri = uri;
        this.onChange = onChange;
        resolver.registerContentObserver(uri, false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                synchronized (ProviderFlagMap.this) {
                    flags = null;
                }
                ProviderFlagMap.this.onChange.run();
            }
        });
    }

    public static ProviderFlagMap getOrCreate(ContentResolver resolver, Uri uri, Runnable onChange) {
        synchronized (MAPS) {
            ProviderFlagMap map = MAPS.get(uri);
            if (map == null) {
                map = new ProviderFlagMap(resolver, uri, onChange);
                MAPS.put(uri, map);
            }
            return map;
        }
    }

    /** The provider's rows as name to value; empty when the provider answers nothing. */
    public Map<String, String> getFlags() {
        Map<String, String> current = flags;
        if (current == null) {
            synchronized (this) {
                current = flags;
                if (current == null) {
                    current = new HashMap<>();
                    // A SecurityException, SQLiteException or IllegalStateException thrown by this
                    // query propagates out of getFlags in this stub, unlike Play services, whose
                    // loader logs the failure and uses an empty map instead.
                    Cursor cursor = resolver.query(uri, new String[] {"key", "value"}, null, null, null);
                    if (cursor != null) {
                        try {
                            while (cursor.moveToNext()) {
                                current.put(cursor.getString(0), cursor.getString(1));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    flags = current;
                }
            }
        }
        return current;
    }
}
