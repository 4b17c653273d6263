/*
 * Split iterator over an input for a splitter, also holding the CharMatcher given at construction.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class SegmentIterator extends SegmentSplitter.SplitIterator {

    public final CharMatcher matcher;

    public SegmentIterator(CharMatcher matcher, SegmentSplitter splitter, CharSequence input) {
        super(splitter, input);
        this.matcher = matcher;
    }
}
