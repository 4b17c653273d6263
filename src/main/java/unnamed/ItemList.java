package unnamed;

/**
 * A list of int entries.
 */
public final class ItemList {
    private ItemList() {
    }

    public static final class Entry {
        public int value;
    }
}
