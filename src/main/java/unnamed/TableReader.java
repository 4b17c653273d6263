/*
 * Reads a FlatBuffers table: reset finds the table's vtable, and getOffset returns a field's
 * offset from it, or 0 when the field lies past the vtable.
 */
package unnamed;

import java.nio.ByteBuffer;

public class TableReader {
    public int tableOffset;
    public ByteBuffer buffer;
    public int vtableOffset;
    public int vtableLength;

    public TableReader() {
        androidx.emoji2.text.flatbuffer.Utf8.getDefault();
    }

    public final int getOffset(int i) {
        if (i < vtableLength) {
            return buffer.getShort(vtableOffset + i);
        }
        return 0;
    }

    // Points the reader at the table at the given position and reads its vtable.
    public final void reset(int i, ByteBuffer byteBuffer) {
        buffer = byteBuffer;
        if (byteBuffer != null) {
            tableOffset = i;
            // The vtable sits that int's value before the table: a table at 100 holding 12 has its
            // vtable at 88.
            vtableOffset = i - byteBuffer.getInt(i);
            vtableLength = buffer.getShort(vtableOffset);
        } else {
            tableOffset = 0;
            vtableOffset = 0;
            vtableLength = 0;
        }
    }
}
