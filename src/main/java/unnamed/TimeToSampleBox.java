/*
 * Writes the body of an MP4 "stts" box: a version-and-flags word, an entry count, then one sample
 * count and delta pair per entry.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TimeToSampleBox extends ByteBufferStream {
    public SampleEntry[] entries;

    public static final class SampleEntry {
        public final int sampleCount;
        public final int sampleDelta;

        public SampleEntry(int sampleCount2, int sampleDelta2) {
            this.sampleCount = sampleCount2;
            this.sampleDelta = sampleDelta2;
        }
    }

    public TimeToSampleBox(SampleEntry[] entries2) {
        super(new BoxType("stts"));
        this.entries = entries2;
    }

    /**
     * Leaves entries null, so entries must be assigned before writeContent runs.
     */
    public TimeToSampleBox() {
        super(new BoxType("stts"));
    }

    @Override
    public final void writeContent(ByteBuffer byteBuffer) {
        // Version 0 in the top byte, flags in the lower 24 bits.
        byteBuffer.putInt(this.flags & 0xffffff | 0);
        // Each value is a 4-byte int, so two entries take 4 + 4 + 2 × 8 = 24 bytes.
        byteBuffer.putInt(this.entries.length);
        for (SampleEntry sampleEntry : this.entries) {
            byteBuffer.putInt(sampleEntry.sampleCount);
            byteBuffer.putInt(sampleEntry.sampleDelta);
        }
    }
}
