/*
 * Seeking in MPEG transport streams by binary search: ExoPlayer's BinarySearchSeeker narrows a
 * byte range, and at each probe TsSeekFinder peeks one window of 188-byte packets and reads PCR
 * timestamps for the chosen track. Each window reports whether the target time lies before it,
 * inside it or after it, which steers the next probe. The finder reuses one buffer across probes
 * and empties it when the seek finishes.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.TimestampAdjuster;


import java.io.IOException;

public final class TsSeeker extends com.google.android.exoplayer2.extractor.BinarySearchSeeker {

    public TsSeeker(TimestampAdjuster timestampAdjuster, long floorPosition, long durationUs, int trackId, int bufferSize) {
        super(new com.google.android.exoplayer2.extractor.BinarySearchSeeker.DefaultSeekTimestampConverter(),
                new TsSeekFinder(trackId, timestampAdjuster, bufferSize),
                floorPosition, 0, floorPosition + 1, 0, durationUs, 188, 940);
    }

    public static final class TsSeekFinder implements com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSeeker {
        public final int trackId;
        public final TimestampAdjuster timestampAdjuster;
        public final int bufferSize;
        /**
         * Reused by every probe of this finder; onSeekFinished swaps in an empty array.
         */
        public final ParsableByteArray buffer;

        public TsSeekFinder(int trackId, TimestampAdjuster timestampAdjuster, int bufferSize) {
            this.trackId = trackId;
            this.timestampAdjuster = timestampAdjuster;
            this.bufferSize = bufferSize;
            this.buffer = new ParsableByteArray();
        }

        @Override
        public com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long rangeEndPosition)
                throws IOException {
            long startPosition = input.getPosition();
            // The window is bufferSize bytes or whatever remains before the end of input,
            // whichever is smaller.
            int bytesToSearch = (int) Math.min(bufferSize, input.getLength() - startPosition);
            ParsableByteArray tsBuffer = buffer;
            tsBuffer.reset(bytesToSearch);
            // peekFully leaves the input position unchanged, so the seeker can still move from
            // startPosition.
            input.peekFully(tsBuffer.getData(), 0, bytesToSearch);
            int searchLimit = tsBuffer.limit();
            // Both positions are relative to startPosition; -1 means none yet.
            long endOfLastPacketPosition = -1L;
            long lastHitPosition = -1L;
            // Long.MIN_VALUE + 1 serves as the no-PCR-seen sentinel, the same value
            // readPcrFromPacket returns when a packet carries no PCR.
            long lastSeenPts = -9223372036854775807L;
            while (tsBuffer.limit() - tsBuffer.getPosition() >= 188) {
                byte[] data = tsBuffer.getData();
                int packetStart = tsBuffer.getPosition();
                // Advance to the next sync byte (0x47).
                while (packetStart < searchLimit && data[packetStart] != 71) {
                    packetStart++;
                }
                // A packet that would run past the window is not scanned; the loop stops instead.
                int packetEnd = packetStart + 188;
                if (packetEnd > searchLimit) {
                    break;
                }
                long pcrValue = com.google.android.exoplayer2.extractor.ts.TsUtil.readPcrFromPacket(tsBuffer, packetStart, trackId);
                if (pcrValue != -9223372036854775807L) {
                    long pcrTimeUs = timestampAdjuster.adjustTsTimestamp(pcrValue);
                    // rangeEndPosition is compared with adjusted PCR times and acts as the target
                    // time. With target 5,000,000, a first PCR of 5,200,000 gives an overestimate,
                    // meaning the target lies before this window; if 4,850,000 was seen earlier,
                    // that earlier packet is returned as found.
                    if (pcrTimeUs > rangeEndPosition) {
                        return lastSeenPts == -9223372036854775807L
                                ? com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.overestimatedResult(pcrTimeUs, startPosition)
                                : com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.targetFoundResult(startPosition + lastHitPosition);
                    } else if (pcrTimeUs + 100000 > rangeEndPosition) {
                        // A PCR at most 100000 below the target counts as a hit: with target
                        // 5,000,000, a PCR of 4,950,000 returns this packet's start.
                        return com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.targetFoundResult(startPosition + packetStart);
                    }
                    // A PCR too far below the target is remembered and scanning goes on.
                    lastSeenPts = pcrTimeUs;
                    lastHitPosition = packetStart;
                }
                // Move the buffer past this TS packet.
                tsBuffer.setPosition(packetEnd);
                endOfLastPacketPosition = packetEnd;
            }
            // Every PCR in the window was too early, so the target lies after it, reported from
            // the end of the last scanned packet; a window with no PCR at all gives
            // NO_TIMESTAMP_IN_RANGE_RESULT.
            return lastSeenPts != -9223372036854775807L
                    ? com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastSeenPts, startPosition + endOfLastPacketPosition)
                    : com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }

        @Override
        public void onSeekFinished() {
            byte[] empty = com.google.android.exoplayer2.util.Util.EMPTY_BYTE_ARRAY;
            // Replaces the buffer's contents with an empty array so the window's bytes are not
            // held between seeks.
            buffer.reset(empty, empty.length);
        }

    }

}
