package unnamed;

/**
 * An item with an optional order.
 */
public interface OrderedItem {
    Integer getOrder();
}
