/*
 * Static map helpers. One looks up a key and throws when it is absent; the others build maps from
 * Pair objects or copy a LinkedHashMap. The builders return the shared EmptyMap for no entries,
 * toMap and toMapCopy return a singleton map for one entry, and otherwise each returns an
 * insertion-ordered LinkedHashMap.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class MapsKt extends FragmentResults {
    public static final Object getOrFail(Map map, Comparable comparable) {
        Object v;
        Intrinsics.checkNotNullParameter(map, "<this>");
        // A SnapshotMap answers with its snapshot whatever the key.
        if (map instanceof SnapshotMap) {
            v = ((SnapshotMap) map).snapshot();
        } else {
            v = map.get(comparable);
            // A null value fails only when the key is absent, so a key mapped to null returns
            // null.
            if (v == null && !map.containsKey(comparable)) {
                throw new NoSuchElementException("Key " + comparable + " is missing in the map.");
            }
        }
        return v;
    }

    public static final Map mapOf(Pair... pairArr) {
        Map map;
        if (pairArr.length > 0) {
            // A later pair with a duplicate key overwrites the earlier value, but the key keeps
            // its first insertion position.
            map = new LinkedHashMap(FragmentResults.mapCapacity(pairArr.length));
            for (Pair pair : pairArr) {
                map.put(pair.first, pair.second);
            }
        } else {
            map = EmptyMap.INSTANCE;
        }
        return map;
    }

    public static final void putAll(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            linkedHashMap.put(pair.first, pair.second);
        }
    }

    /**
     * The size picks the result: 0 gives EmptyMap, 1 gives a singleton map, and more give a
     * LinkedHashMap sized by mapCapacity.
     */
    public static final Map toMap(ArrayList arrayList) {
        int size = arrayList.size();
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(FragmentResults.mapCapacity(arrayList.size()));
                putAll(arrayList, linkedHashMap);
                return linkedHashMap;
            }
            return FragmentResults.singletonMap((Pair) arrayList.get(0));
        }
        return emptyMap;
    }

    /**
     * Uses the same zero, one and many split as toMap. With two or more entries a new
     * LinkedHashMap copy is returned, so later changes to the argument do not show in it.
     */
    public static final Map toMapCopy(LinkedHashMap linkedHashMap) {
        Intrinsics.checkNotNullParameter(linkedHashMap, "<this>");
        int size = linkedHashMap.size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        }
        if (size == 1) {
            return FragmentResults.toSingletonMap(linkedHashMap);
        }
        return new LinkedHashMap(linkedHashMap);
    }
}
