package unnamed;

import java.util.List;

import com.google.common.base.Predicate;

/**
 * Removal helpers for lists that cannot be compacted in place.
 */
public final class IterablesHelper {
    private IterablesHelper() {
    }

    /**
     * Removes the matching elements after index from, then the elements from index to up to from,
     * which were already kept in front.
     */
    public static <T> void removeRemainingMatches(List<T> list, Predicate<? super T> predicate, int to, int from) {
        for (int n = list.size() - 1; n > from; n--) {
            if (predicate.apply(list.get(n))) {
                list.remove(n);
            }
        }
        for (int n = from - 1; n >= to; n--) {
            list.remove(n);
        }
    }
}
