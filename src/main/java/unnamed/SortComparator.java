/*
 * Picks one of three orderings from the order code given at construction. 0 sorts entries
 * ascending by track score, 1 delegates to compareCandidates, and any other value orders items
 * descending by a, then c, then d.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator
        implements Comparator
{
    public final int order;

    public SortComparator(int a) {
        this.order = a;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch(this.order) {
        case 0:
            ScoredTracks.Entry first = (ScoredTracks.Entry)a;
            return Integer.compare(first.track.score, ((ScoredTracks.Entry)b).track.score);
        case 1:
            return ((TrackPreferences.Candidate)null).compareCandidates((TrackPreferences.Candidate)a, (TrackPreferences.Candidate)b);
        default:
            com.google.android.exoplayer2.ui.d.b left = (com.google.android.exoplayer2.ui.d.b)a;
            com.google.android.exoplayer2.ui.d.b right = (com.google.android.exoplayer2.ui.d.b) b;
            // The arguments are swapped, right before left, so larger a values sort first. Ties
            // fall back to c and then d, also descending.
            int result = Integer.compare(right.a, left.a);
            if (result == 0) {
                result = right.c.compareTo(left.c);
                if (result == 0) {
                    result = right.d.compareTo(left.d);
                }
            }

            return result;
        }
    }
}
