/*
 * Indexes the chunks of one media stream so a player can map a time to a file position. The
 * constructor derives the chunk id this stream matches from its stream number and type, and
 * allocates parallel arrays of chunk offsets and timestamps. seekPointAt turns an array slot into
 * a time and position, and getSeekPoints finds the slots around a requested time by binary search
 * over the timestamps.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public final class SeekTableIndex {
    public final int altHeader;
    public int chunkCount;
    public int currentIndex;
    public final long durationUs;
    public final com.google.android.exoplayer2.extractor.TrackOutput format;
    public final int header;
    public int keyframeCount;
    public int lastIndex;
    public long[] offsets;
    public int size;
    public int[] timestamps;
    public final int timescale;

    public SeekTableIndex(int i, int i2, long j, int i3, com.google.android.exoplayer2.extractor.TrackOutput output) {
        // Only stream types 1 and 2 are accepted; any other value throws IllegalArgumentException.
        com.google.android.exoplayer2.util.Assertions.checkArgument(i2 == 1 || i2 == 2);
        this.durationUs = j;
        this.timescale = i3;
        this.format = output;
        int i4 = i2 == 2 ? 1667497984 : 1651965952;
        // Stream number as two ASCII digits in the low bytes of the chunk id.
        int i5 = ((i % 10) + 48 << 8) | ((i / 10) + 48);
        this.header = i4 | i5;
        // Only type 2 gets a second id to match; type 1 stores -1.
        this.altHeader = i2 == 2 ? i5 | 0x62640000 : -1;
        // Both arrays start at 512 slots and are indexed together: offsets[k] belongs to
        // timestamps[k].
        this.offsets = new long[512];
        this.timestamps = new int[512];
    }

    public final SeekPoint seekPointAt(int i) {
        // Time is (durationUs / timescale) * timestamp with integer division first; durationUs
        // 10,000,000 and timescale 250 give 40,000 per unit, so timestamp 3 maps to 120,000 us.
        return new SeekPoint(this.durationUs * 1 / ((long) this.timescale) * ((long) this.timestamps[i]), this.offsets[i]);
    }

    public final SeekMap.SeekPoints getSeekPoints(long j) {
        long j2 = this.durationUs * 1;
        int i = this.timescale;
        // Converts microseconds back to timestamp units; with 40,000 per unit, 210,000 us gives 5,
        // the remainder dropped.
        int target = (int) (j / (j2 / ((long) i)));
        // Finds the last slot whose timestamp is at most the target, falling back to slot 0 when
        // all are larger.
        int binarySearch = com.google.android.exoplayer2.util.Util.binarySearchFloor(this.timestamps, target, true, true);
        if (this.timestamps[binarySearch] == target) {
            SeekPoint seekPointAt = seekPointAt(binarySearch);
            return new SeekMap.SeekPoints(seekPointAt, seekPointAt);
        }
        SeekPoint seekPointAt2 = seekPointAt(binarySearch);
        int i2 = binarySearch + 1;
        // The second point is the next slot when it lies inside the array, otherwise the first
        // point is repeated.
        return i2 < this.offsets.length ? new SeekMap.SeekPoints(seekPointAt2, seekPointAt(i2)) : new SeekMap.SeekPoints(seekPointAt2, seekPointAt2);
    }
}
