package unnamed;

/**
 * Ranks formats against each other.
 */
public final class FormatRanking {

    /**
     * A format with its rank; compare orders two of them.
     */
    public abstract static class RankedFormat {
        public abstract int compare(RankedFormat first, RankedFormat second);
    }
}
