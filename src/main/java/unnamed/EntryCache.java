/*
 * Maps EntryKey values, each built from an int and a Status2, to CachedEntry objects. EMPTY wraps
 * an immutable empty map, while the no-argument constructor starts with a mutable HashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EntryCache {

    public static volatile EntryCache instance;
    public static final EntryCache EMPTY = new EntryCache(0);
    public final Map entries;

    // Builds the shared empty instance; the argument only selects this constructor.
    public EntryCache(int i) {
        this.entries = Collections.emptyMap();
    }

    public EntryCache() {
        this.entries = new HashMap();
    }

    public final CachedEntry getEntry(Status2 status, int i) {
        // A new key is built for each lookup, so a match depends on EntryKey equality. The result
        // is null when no entry matches.
        return (CachedEntry) this.entries.get(new EntryKey(i, status));
    }
}
