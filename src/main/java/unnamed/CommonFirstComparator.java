/*
 * Comparator for strings that puts "Common" ahead of every other value, because compareValues
 * orders false before true; two "Common" entries, or any two other values, compare as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders the "Common" entry before all others.
 */
public final class CommonFirstComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        boolean isNotCommon = !Intrinsics.areEqual(str, "Common");
        boolean otherIsNotCommon = !Intrinsics.areEqual((String) obj2, "Common");
        return ComparisonsKt.compareValues(
                isNotCommon,
                otherIsNotCommon);
    }
}
