/*
 * ExoPlayer track selection fixed to a single track of a group. The constructor passes a
 * one-element array holding index, so the selection lists exactly one track. The overrides then
 * report that track as selected, with an unknown reason and no selection data, and never change it
 * during playback.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

import java.util.List;

public final class SingleIndexTask extends BaseTrackSelection {
    public SingleIndexTask(int index, int type, TrackGroup trackGroup) {
        super(trackGroup, new int[]{index});
    }

    // One track only: nothing to adapt, and it is always the selected one.
    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
            List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
    }

    @Override
    public final int getSelectedIndex() {
        // 0 indexes this selection's own one-entry list, which maps to track index of the group.
        return 0;
    }

    @Override
    public final int getSelectionReason() {
        // Reports an unknown reason, since no adaptive choice was made.
        return C.SELECTION_REASON_UNKNOWN;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }
}
