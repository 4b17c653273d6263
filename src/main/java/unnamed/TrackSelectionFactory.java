/*
 * Creates one AudioTrackInfo for each track in a track group and returns them as an immutable
 * list. Each entry gets the group index, the track index, the stored parameters, that track's
 * support value and the video-track flag. One BandwidthProvider, built from the selector, is
 * shared by all tracks of a single call.
 */
package unnamed;

public final class TrackSelectionFactory implements DefaultTrackSelector.TrackInfo.Factory {
    public final DefaultTrackSelector trackSelector;
    public final DefaultTrackSelector.Parameters parameters;
    public final boolean hasMappedVideoTracks;

    public TrackSelectionFactory(DefaultTrackSelector trackSelector, DefaultTrackSelector.Parameters parameters, boolean hasMappedVideoTracks) {
        this.trackSelector = trackSelector;
        this.parameters = parameters;
        this.hasMappedVideoTracks = hasMappedVideoTracks;
    }

    @Override
    public final TrackSelectionResult create(int i, TrackGroup trackGroup, int[] support) {
        ImmutableList2.Builder builder = new ImmutableList2.Builder();
        BandwidthProvider bandwidthProvider = new BandwidthProvider(this.trackSelector);
        // support must have at least trackGroup.length entries, since support[i2] is read for each
        // track.
        for (int i2 = 0; i2 < trackGroup.length; i2++) {
            builder.add(new DefaultTrackSelector.AudioTrackInfo(i, trackGroup, i2, this.parameters, support[i2], this.hasMappedVideoTracks, bandwidthProvider));
        }
        return builder.build();
    }
}
