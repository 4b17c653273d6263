/*
 * Orders OrderedItem values through OrderedItems.compareOrder with one shared instance, and treats
 * a null result as equal (0).
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator<T> implements Comparator {
    public static final OrderComparator<Object> instance = new OrderComparator<>();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Arguments that are not OrderedItem fail here with a ClassCastException.
        Integer result = OrderedItems.compareOrder((OrderedItem) obj, (OrderedItem) obj2);
        if (result != null) {
            return result.intValue();
        }
        return 0;
    }
}
