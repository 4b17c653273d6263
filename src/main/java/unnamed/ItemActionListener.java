package unnamed;

/**
 * Callback for actions on items.
 */
public interface ItemActionListener {

    /**
     * Called when an action occurs on an item.
     *
     * @param item     The item that triggered the action
     * @param position The position of the item
     */
    void onItemAction(TypeModel item, int position);

    /**
     * Called when an action with an associated boolean value occurs.
     *
     * @param item     The item that triggered the action
     * @param position The position of the item
     * @param isActive Boolean flag passed with the action
     */
    void onItemActionWithFlag(TypeModel item, int position, boolean isActive);
}
