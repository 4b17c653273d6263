package unnamed;

/**
 * Selects among formats.
 */
public final class FormatSelection {

    /**
     * A format to select; compareItems orders two of them.
     */
    public abstract static class FormatItem {
        public abstract int compareItems(FormatItem first, FormatItem second);
    }
}
