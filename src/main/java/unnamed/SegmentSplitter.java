package unnamed;

/**
 * Splits text into segments at separators.
 */
public final class SegmentSplitter {

    /**
     * Walks the segments of one input.
     */
    public static class SplitIterator {
        public final SegmentSplitter splitter;
        public final CharSequence toSplit;

        public SplitIterator(SegmentSplitter splitter, CharSequence toSplit) {
            this.splitter = splitter;
            this.toSplit = toSplit;
        }
    }
}
