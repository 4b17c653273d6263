/*
 * Reads a FLAC seek table block: one header byte, a 24-bit length, then pairs of sample number and
 * byte offset. It stops after length / 18 points or earlier, and always leaves the buffer at the
 * block's end.
 */
package unnamed;

import java.util.Arrays;

public final class SeekTableParser {
    public static com.google.android.exoplayer2.extractor.FlacStreamMetadata.SeekTable parseSeekTable(com.google.android.exoplayer2.util.ParsableByteArray data) {
        data.skipBytes(1);
        int length = data.readUnsignedInt24();
        long end = (long)data.getPosition() + length;
        // Each seek point takes 18 bytes: two longs and two skipped bytes
        int count = length / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            long sampleNumber = data.readLong();
            if (sampleNumber == -1L) {
                // A value of -1 ends the table early
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = data.readLong();
            data.skipBytes(2);
        }
        // Skipping to the computed end also passes over spare bytes. For example, a length of 40
        // holds 2 points and leaves 4 bytes to skip.
        data.skipBytes((int)(end - data.getPosition()));
        return new com.google.android.exoplayer2.extractor.FlacStreamMetadata.SeekTable(sampleNumbers, offsets);
    }
}
