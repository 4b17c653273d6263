/*
 * Keeps an array of allocation slots for a byte count split into 65536-byte segments, and
 * trimSegments empties the slots beyond what the current size and offset need.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentBuffer implements SegmentAllocator {
    public final boolean shared;
    public int limit;
    public int offset;
    public com.google.android.exoplayer2.upstream.Allocation[] segments;
    public final int segmentSize;
    public int size;

    public SegmentBuffer() {
        this.shared = true;
        this.segmentSize = 65536;
        this.limit = 0;
        this.segments = new com.google.android.exoplayer2.upstream.Allocation[100];
    }

    public final synchronized void trimSegments() {
        // size rounded up to whole segments
        int maxCount = Math.max(0, (this.size + this.segmentSize - 1) / this.segmentSize - this.offset);
        if (maxCount >= this.limit) {
            return;
        }
        Arrays.fill(this.segments, maxCount, this.limit, null);
        this.limit = maxCount;
    }
}
