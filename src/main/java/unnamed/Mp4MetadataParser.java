/*
 * Finds one entry in a big-endian table read from a duplicate of the given buffer and returns it
 * as a MetadataList. The method scans a directory of up to 100 sixteen-byte records for a tag and
 * takes that record's third field as an absolute offset. It then reads a list of twelve-byte
 * records at that offset and returns the first record whose tag matches either accepted value. Any
 * failure to find a match ends in the same IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/**
 * Locates a tagged metadata table in a buffer and parses the entry it points to.
 */
public final class Mp4MetadataParser {
    public static androidx.emoji2.text.flatbuffer.MetadataList parseMetadata(MappedByteBuffer buffer) throws IOException {
        // The duplicate has its own position and byte order, so the skips and the later switch to
        // little-endian leave the caller's buffer unchanged.
        ByteBuffer buf = buffer.duplicate();

        BoxReader reader = new BoxReader(buf);
        reader.skip(4);
        int boxCount = buf.getShort() & 0xffff;
        // Counts above 100 are rejected before any record is read.
        if (boxCount > 100) {
            throw new IOException("Cannot read metadata.");
        }

        reader.skip(6);
        long moovOffset = -1;
        for (int i = 0; i < boxCount; i++) {
            int boxTypeSigned = buf.getInt();
            reader.skip(4);
            long boxSize = reader.readUnsignedInt();
            reader.skip(4);
            if (0x6d657461 == boxTypeSigned) {
                // Only the first matching record is used; with no match, moovOffset stays -1 and
                // the method throws at the end.
                moovOffset = boxSize;
                break;
            }
        }

        if (moovOffset != -1) {
            // Subtracting the current position turns this relative skip into a jump to the
            // absolute offset moovOffset.
            reader.skip((int) (moovOffset - buf.position()));
            reader.skip(12);

            long entryCount = reader.readUnsignedInt();
            for (int i = 0; i < entryCount; ++i) {
                int typeSigned = buf.getInt();
                long offset = reader.readUnsignedInt();
                reader.readUnsignedInt();

                if (0x456d6a69 != typeSigned && 0x656d6a69 != typeSigned) {
                    continue;
                }
                ((Buffer) buf).position((int) (offset + moovOffset));
                androidx.emoji2.text.flatbuffer.MetadataList mp4Metadata = new androidx.emoji2.text.flatbuffer.MetadataList();

                buf.order(ByteOrder.LITTLE_ENDIAN);
                // The int at the record start, read little-endian without moving the position,
                // gives the distance to the root; if it is 8 at 240, the root is at 248.
                int size = buf.getInt(buf.position());
                mp4Metadata.__assign(buf.position() + size, buf);
                return mp4Metadata;
            }
        }

        throw new IOException("Cannot read metadata.");
    }

    public static final class BoxReader {
        public final ByteBuffer buffer;

        public BoxReader(ByteBuffer buffer) {
            this.buffer = buffer;
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        public final long readUnsignedInt() {
            return ((long) buffer.getInt()) & 0xffffffffL;
        }

        public final void skip(int bytes) {
            ((Buffer) buffer).position(buffer.position() + bytes);
        }
    }
}
