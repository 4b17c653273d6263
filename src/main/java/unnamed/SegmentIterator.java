package unnamed;

public final class SegmentIterator extends SegmentSplitter.SplitIterator {

    /**
     * Only this subclass holds the matcher; the superclass receives just splitter and input.
     */
    public final SeparatorMatcher matcher;

    public SegmentIterator(SeparatorMatcher matcher, SegmentSplitter splitter, CharSequence input) {
        super(splitter, input);
        this.matcher = matcher;
    }
}
