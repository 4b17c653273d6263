/*
 * Comparator whose behaviour is fixed by a kind chosen at construction.
 */
package unnamed;

import java.util.Comparator;

public final class IntKeyComparator implements Comparator {

    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {

        switch (kind) {
            case 0: {
                RankedItems.Entry entry = (RankedItems.Entry) obj;
                // Kind 0 orders entries by descending score: comparing scores 3 and 5 gives
                // Integer.compare(5, 3) = 1, so 5 sorts first. Any other kind delegates to
                // FormatSelection.FormatItem.compareItems.
                return Integer.compare(((RankedItems.Entry) obj2).score, entry.score);
            }
            default: {
                return ((FormatSelection.FormatItem) null).compareItems((FormatSelection.FormatItem) obj, (FormatSelection.FormatItem) obj2);
            }
        }
    }

    public IntKeyComparator(int i) {

        kind = i;
    }
}
