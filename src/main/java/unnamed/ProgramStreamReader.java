/*
 * Holds the state for reading timing from an MPEG program stream: first and last times, duration,
 * progress flags, a scratch buffer and a timestamp adjuster. readScrValue decodes a pack header's
 * system clock reference without moving the buffer. startReading empties the buffer, sets
 * seenHeader and rewinds the input's peek position.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class ProgramStreamReader {
    /**
     * Times start at ExoPlayer's unset-time value until they are known.
     */
    public long durationUs = -9223372036854775807L;
    public long firstTimeUs = -9223372036854775807L;
    public long lastTimeUs = -9223372036854775807L;
    public boolean seenEnd;
    public boolean seenHeader;
    public boolean seenKeyframe;
    public final ParsableByteArray buffer = new ParsableByteArray();
    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);

    public static int readInt32(int offset, byte[] data) {
        // Big-endian read: bytes 0x12 0x34 0x56 0x78 at the offset give 0x12345678.
        return ((data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF) >> 0;
    }

    public static long readScrValue(ParsableByteArray dataBuffer) {
        int position = dataBuffer.getPosition();
        // With fewer than nine bytes left no full reference can be read, so the unset time is
        // returned.
        if (dataBuffer.limit() - position < 9) {
            return -9223372036854775807L;
        }
        byte[] scrBytes = new byte[9];
        dataBuffer.readBytes(scrBytes, 0, 9);
        // The position is restored so the caller's read point is unchanged.
        dataBuffer.setPosition(position);
        byte firstByte = scrBytes[0];
        // The marker bits of the pack header must all be set
        if ((firstByte & 0xC4) != 68 || (scrBytes[2] & 4) != 4 || (scrBytes[4] & 4) != 4 || (scrBytes[5] & 1) != 1 || (scrBytes[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        long first = firstByte;
        // Seven bit groups of 3, 2, 8, 5, 2, 8 and 5 bits, 33 in all, are shifted into place
        // around the marker bits.
        long high = (first & 3L) << 28 | (0x38L & first) >> 3 << 30 | (scrBytes[1] & 0xFFL) << 20;
        long third = scrBytes[2];
        return high | (third & 0xF8L) >> 3 << 15 | (third & 3L) << 13 | (scrBytes[3] & 0xFFL) << 5 | (scrBytes[4] & 0xF8L) >> 3;
    }

    public final void startReading(ExtractorInput input) {
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        this.buffer.reset(bytes, bytes.length);
        this.seenHeader = true;
        input.resetPeekPosition();
    }
}
