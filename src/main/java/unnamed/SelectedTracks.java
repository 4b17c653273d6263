package unnamed;

public interface SelectedTracks {
    TrackCollection getTrackGroup();
    int length();
    /**
     * index is a position in this selection, not in the track group.
     */
    com.google.android.exoplayer2.m getFormat(int index);
    int getIndexInTrackGroup(int index);
    int indexOf(int indexInTrackGroup);
}
