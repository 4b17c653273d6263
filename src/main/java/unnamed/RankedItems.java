package unnamed;

/**
 * Items ranked by score.
 */
public final class RankedItems {

    /**
     * An item with its score.
     */
    public static final class Entry {
        public int score;
    }
}
