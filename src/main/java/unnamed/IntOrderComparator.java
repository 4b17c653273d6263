/*
 * Orders objects in one of two ways chosen by mode: mode 0 compares Integer values in ascending
 * order, and any other mode casts both sides to FormatRanking.RankedFormat and defers to its
 * compare.
 */
package unnamed;

import java.util.Comparator;

public final class IntOrderComparator implements Comparator {
    public final int mode;

    public IntOrderComparator(int mode1) {
        mode = mode1;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int positiveOrderComparator = 0;
        switch (mode) {
            case 0:
                // -1 counts as unset and sorts before every set value
                positiveOrderComparator = ((Integer) obj).intValue() == -1 ? ((Integer) obj2).intValue() == -1 ? 0 : -1 : ((Integer) obj2).intValue() == -1 ? 1 : ((Integer) obj).intValue() - ((Integer) obj2).intValue();
                return positiveOrderComparator;
            default:
                return ((FormatRanking.RankedFormat) null).compare((FormatRanking.RankedFormat) obj, (FormatRanking.RankedFormat) obj2);
        }
    }
}
