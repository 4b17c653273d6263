/*
 * Writes the body of an MP4 "stsc" box: a version-and-flags word, the entry count, then three
 * 32-bit values per entry. Two entries therefore write 4 + 4 + 2 × 12 = 32 bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SampleToChunkBox extends ByteBufferStream {
  public SampleToChunkBox.SampleToChunkEntry[] entries;

  public SampleToChunkBox() {
    super(new BoxType("stsc"));
  }

  public SampleToChunkBox(SampleToChunkBox.SampleToChunkEntry[] entries) {
    super(new BoxType("stsc"));
    this.entries = entries;
  }

  @Override
  public final void writeContent(ByteBuffer byteBuffer) {
    // version 0 in the top byte, flags in the lower 24 bits
    byteBuffer.putInt(flags & 0xffffff | 0);
    SampleToChunkBox.SampleToChunkEntry[] entries = this.entries;
    // entries must be set before writing; the no-argument constructor leaves it null.
    byteBuffer.putInt(entries.length);
    SampleToChunkBox.SampleToChunkEntry[] allEntries = entries;
    int count = entries.length;

    for (int i = 0; i < count; ++i) {
      SampleToChunkBox.SampleToChunkEntry entry = allEntries[i];
      // Only the low 32 bits of the long firstChunk are written.
      byteBuffer.putInt((int) entry.firstChunk);
      byteBuffer.putInt(entry.samplesPerChunk);
      byteBuffer.putInt(entry.sampleDescriptionIndex);
    }
  }

  public static final class SampleToChunkEntry {
    public final long firstChunk;
    public final int samplesPerChunk;
    public final int sampleDescriptionIndex;

    /**
     * The argument order differs from the write order: firstChunk comes last here but is written
     * first.
     */
    public SampleToChunkEntry(int samplesPerChunk, int sampleDescriptionIndex, long firstChunk)
    {
      this.firstChunk = firstChunk;
      this.samplesPerChunk = samplesPerChunk;
      this.sampleDescriptionIndex = sampleDescriptionIndex;
    }
  }
}
