/*
 * A selection of tracks from one TrackGroup, mapping selection indices to group indices and back.
 */
package unnamed;

public interface SelectedTracks {
    com.google.android.exoplayer2.source.TrackGroup getTrackGroup();
    int length();
    com.google.android.exoplayer2.Format getFormat(int index);
    int getIndexInTrackGroup(int index);
    int indexOf(int indexInTrackGroup);
}
