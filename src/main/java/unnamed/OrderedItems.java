package unnamed;

/**
 * Helpers for OrderedItem.
 */
public final class OrderedItems {
    /**
     * Compares two items by their order; null when either has none.
     */
    public static Integer compareOrder(OrderedItem first, OrderedItem second) {
        Integer firstOrder = first.getOrder();
        Integer secondOrder = second.getOrder();
        if (firstOrder == null || secondOrder == null) {
            return null;
        }
        return Integer.compare(firstOrder, secondOrder);
    }
}
