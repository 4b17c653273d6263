/*
 * Static helpers that build a new LinkedHashSet from a set plus or minus elements. The input set
 * is left unchanged and first-insertion order is kept.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetsKt {
    public static final LinkedHashSet plus(Set set, Iterable iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        Integer s = iterable instanceof Collection ? Integer.valueOf(((Collection) iterable).size()) : null;
        // For a Collection the capacity comes from both sizes: a 3-element set plus a 2-element
        // list gives mapCapacity(5). For a plain Iterable of unknown size it uses twice the set's
        // size.
        LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(s != null ? s.intValue() + set.size() : set.size() * 2));
        linkedHashSet.addAll(set);
        // Elements already present are dropped, so each keeps its first position.
        kotlin.collections.CollectionsKt.toCollection(iterable, linkedHashSet);
        return linkedHashSet;
    }

    public static final LinkedHashSet plus(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    public static final LinkedHashSet minus(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(set.size()));
        boolean z = false;
        for (Object element : set) {
            boolean z2 = true;
            // Skips only the first element equal to obj, using null-aware equality. If none is
            // equal, the copy holds every element.
            if (!z && Intrinsics.areEqual(element, obj)) {
                z = true;
                z2 = false;
            }
            if (z2) {
                linkedHashSet.add(element);
            }
        }
        return linkedHashSet;
    }
}
