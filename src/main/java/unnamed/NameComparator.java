package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders Named values by name, as ComparisonsKt.compareValues decides (nulls first).
 */
public final class NameComparator<T> implements Comparator<Named> {
    @Override
    public final int compare(Named o1, Named o2) {
        return ComparisonsKt.compareValues(o1.getName(), o2.getName());
    }
}
