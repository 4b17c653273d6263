/*
 * Size-bounded cache built on an access-ordered LinkedHashMap. get and put move a key to the most
 * recent end, and trimToSize removes entries from the least recent end until currentSize fits,
 * calling onItemEvicted for each one. Item sizes come from getItemSize, which returns 1 by
 * default, so maxSize counts entries unless a subclass overrides it.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    public long currentSize;
    public final long maxSize;
    /**
     * Passing true as the third argument selects access order, so iteration starts at the least
     * recently used entry.
     */
    public final LinkedHashMap<T, LruEntry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);

    public static final class LruEntry<Y> {
        public final int itemSize;
        public final Y value;

        public LruEntry(int i, Object y) {
            this.value = (Y) y;
            this.itemSize = i;
        }
    }

    public LruCache(long j) {
        this.maxSize = j;
    }

    public final void trimToSize(long j) {
        synchronized (this) {
            // The iterator's first entry is the least recently used one. For example, with maxSize
            // 2, putting A, B and C in order evicts A.
            while (this.currentSize > j) {
                Iterator<Map.Entry<T, LruEntry<Y>>> it = this.cache.entrySet().iterator();
                Map.Entry<T, LruEntry<Y>> next = it.next();
                LruEntry<Y> value = next.getValue();
                this.currentSize -= value.itemSize;
                T key = next.getKey();
                it.remove();
                onItemEvicted(key, value.value);
            }
        }
    }

    public final synchronized Y get(T t) {
        LruEntry<Y> lruEntry;
        lruEntry = this.cache.get(t);
        return lruEntry != null ? lruEntry.value : null;
    }

    public int getItemSize(Y y) {
        return 1;
    }

    public void onItemEvicted(T t, Y y) {
    }

    public final synchronized Y put(T t, Y y) {
        LruEntry<Y> lruEntry;
        int itemSize = getItemSize(y);
        long j = itemSize;
        // An item as large as the whole cache is not stored and is reported as evicted at once.
        // With maxSize 2, an item of size 2 is rejected.
        if (j >= this.maxSize) {
            onItemEvicted(t, y);
            return null;
        }
        // A null value is stored as a null entry and adds no size.
        if (y != null) {
            this.currentSize += j;
        }
        LinkedHashMap<T, LruEntry<Y>> linkedHashMap = this.cache;
        Y y2 = null;
        if (y == null) {
            lruEntry = null;
        } else {
            lruEntry = new LruEntry<>(itemSize, y);
        }
        LruEntry<Y> put = linkedHashMap.put(t, lruEntry);
        // Replacing a key subtracts the old size and reports the old value as evicted only if it
        // differs from the new one. The old value is returned.
        if (put != null) {
            this.currentSize -= put.itemSize;
            if (!put.value.equals(y)) {
                onItemEvicted(t, put.value);
            }
        }
        trimToSize(this.maxSize);
        if (put != null) {
            y2 = put.value;
        }
        return y2;
    }
}
