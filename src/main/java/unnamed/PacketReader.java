/*
 * Reads a stream's header packets in order and measures packets that start with byte 0xFF.
 * tryReadHeaders builds StreamMetadata and the output format from the first packet after a reset.
 * A type-3 packet then replaces that metadata with a copy carrying the seek table and creates a
 * Seeker. The first packet starting with 0xFF ends header reading and hands that Seeker over with
 * its granule position. reset(true) drops the header and the seeker, so the next packet is treated
 * as the first again.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/**
 * Packet reader.
 */
public final class PacketReader extends PacketReaderBase {

    public StreamMetadata header;
    public Seeker seeker;

    @Override
    public final long readDuration(DataBuffer packet) {
        byte[] data = packet.data;
        if (data[0] != -1) {
            // Returns -1 for any packet whose first byte is not 0xFF.
            return -1L;
        }
        // Takes the upper four bits of the third byte; for example, data[2] = 0x95 gives key 9.
        int blockSizeKey = (data[2] & 0xFF) >> 4;
        // keys 6 and 7 are followed by extra bytes that are skipped first
        if (blockSizeKey == 6 || blockSizeKey == 7) {
            packet.skipBytes(4);
            packet.readEncodedLong();
        }
        int frames = FrameHeaderReader.readBlockSize(blockSizeKey, packet);
        // Rewinds the packet so the caller reads it from the start, since the skips and
        // readBlockSize moved the position.
        packet.setPosition(0);
        return frames;
    }

    @Override
    @EnsuresNonNullIf(expression = "#3.format", result = false)
    public final boolean tryReadHeaders(DataBuffer packet, long nextPacketPosition, PacketReaderBase.HeaderData headerBuilder) {
        byte[] data = packet.data;
        StreamMetadata header = this.header;
        // Only the first packet after a reset reaches this branch; it returns true, so header
        // reading continues.
        if (header == null) {
            this.header = new StreamMetadata(17, data);
            // The format is built from bytes 9 up to the packet limit.
            headerBuilder.format = this.header.getFormat(Arrays.copyOfRange(data, 9, packet.limit), null);
            return true;
        }
        byte packetType = data[0];
        // Masking off the top bit accepts both 0x03 and 0x83.
        if ((packetType & 0x7F) == 3) {
            // seek table
            StreamMetadata.SeekTable table = SeekTableParser.parseSeekTable(packet);
            // Copies every field of the existing header and swaps in the new seek table; the
            // seeker is built on this updated header.
            StreamMetadata updated = this.header = new StreamMetadata(header.minBlockSize, header.maxBlockSize,
                    header.minFrameSize, header.maxFrameSize, header.sampleRate, header.channels,
                    header.bitsPerSample, header.totalSamples, table, header.metadata);
            seeker = new Seeker(updated, table);

            return true;
        }
        // A first byte of 0xFF ends the headers. false is returned only after requireNonNull
        // confirms the format is set, and requireNonNull throws if it is not.
        if (packetType == -1) {
            Seeker seeker = this.seeker;
            if (seeker != null) {
                // Records the position passed in for the next packet; without a seek table no
                // seeker is handed over.
                seeker.granulePosition = nextPacketPosition;
                headerBuilder.seeker = seeker;
            }
            Objects.requireNonNull(headerBuilder.format);
            return false;
        }
        return true;
    }

    @Override
    public final void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            header = null;
            seeker = null;
        }
    }

    /**
     * Seeker that uses the stream's seek table.
     */
    public static final class Seeker implements PacketSeeker {

        public final StreamMetadata header;
        public final StreamMetadata.SeekTable table;
        /**
         * Stays -1 until the header reader sets it, and getSeekPoints refuses to run before then.
         */
        public long granulePosition;
        /**
         * -1 means no seek is pending; seekTo sets it from the table and getPosition consumes it.
         */
        public long seekOffset;

        public Seeker(StreamMetadata header, StreamMetadata.SeekTable table) {
            this.header = header;
            this.table = table;

            granulePosition = -1;
            seekOffset = -1;
        }

        @Override
        public final SeekPointMap getSeekPoints() {
            Assertions.checkState(granulePosition != -1L);
            return new StreamSeekPointMap(header, granulePosition);
        }

        @Override
        public final long getPosition(ExtractorInput input) {
            if (seekOffset >= 0) {
                // Encodes the pending offset as a value of -2 or less, so it never clashes with
                // -1; for example, seekOffset 500 gives -502. Resetting to -1 makes it a one-shot
                // value.
                long nextSeekOffset = -(seekOffset + 2);
                seekOffset = -1;
                return nextSeekOffset;
            }
            return -1;
        }

        @Override
        public final void seekTo(long timeUs) {
            long[] sampleNumbers = table.sampleNumbers;
            // The stored value is the table's sample number at the index chosen by
            // binarySearchFloor for timeUs.
            int tableIndex = MessageCodes.binarySearchFloor(sampleNumbers, timeUs, true);
            seekOffset = sampleNumbers[tableIndex];
        }
    }
}
