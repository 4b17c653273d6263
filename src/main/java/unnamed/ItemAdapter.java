/*
 * Adapter whose diff callback is the shared DIFF_CALLBACK, an instance of the empty Factory key
 * class.
 */
package unnamed;

public final class ItemAdapter extends BaseItemAdapter {
    public static final ItemAdapter.Factory DIFF_CALLBACK = new ItemAdapter.Factory();

    public ItemAdapter() {
        super(DIFF_CALLBACK);
    }

    public static final class Factory implements ElementContext.Key<ItemAdapter> {
    }
}
