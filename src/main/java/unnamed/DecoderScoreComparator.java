/*
 * Orders objects by the int that scorer.f returns for each one, with the largest value first.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.Comparator;

public final class DecoderScoreComparator implements Comparator {

    public final MediaCodecUtil.e scorer;

    public DecoderScoreComparator(MediaCodecUtil.e scorer) {
        this.scorer = scorer;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        MediaCodecUtil.e scorer = this.scorer;
        // Subtracting the lhs value from the rhs value gives descending order: if f gives 3 for
        // lhs and 5 for rhs, the result is 2, so lhs sorts after rhs.
        return scorer.f(rhs) - scorer.f(lhs);
    }

}
