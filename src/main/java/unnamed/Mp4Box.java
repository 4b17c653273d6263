/*
 * Base type for boxes of an MP4 file tree; each box carries a BoxType with its type string and
 * size. write reserves room for the 8-byte header, lets the subclass write its payload through
 * writeContent, then goes back through a duplicate buffer to fill in the size and type.
 * collectMatchingBoxes walks MediaBox children along a path of type names to gather boxes.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class Mp4Box {
    public final BoxType header;

    public Mp4Box(BoxType boxType) {
        this.header = boxType;
    }

    /**
     * Each level takes the first path element, where null matches any type, recurses into matching
     * children and puts the element back, so path is unchanged on return; for the path [moov,
     * trak] it adds every trak child of every moov child of box.
     */
    public static void collectMatchingBoxes(Mp4Box box, LinkedList path, LinkedList list) {
        if (path.size() > 0) {
            String str = (String) path.remove(0);
            if (box instanceof MediaBox) {
                Iterator it = ((LinkedList) ((MediaBox) box).children).iterator();
                while (it.hasNext()) {
                    Mp4Box box2 = (Mp4Box) it.next();
                    if (str == null || str.equals(box2.header.type)) {
                        collectMatchingBoxes(box2, path, list);
                    }
                }
            }
            path.add(0, str);
            return;
        }
        list.add(box);
    }

    public void appendDescription(StringBuilder sb) {
        StringBuilder description = new StringBuilder("'");
        description.append(this.header.type);
        description.append("'");
        sb.append(description.toString());
    }

    public abstract void writeContent(ByteBuffer byteBuffer);

    public final void write(ByteBuffer byteBuffer) {
        // The duplicate shares the bytes but keeps its own position, so it stays at the box start
        // for the header while byteBuffer moves past it.
        ByteBuffer duplicate = byteBuffer.duplicate();
        int headerLength = Math.min(byteBuffer.remaining(), 8);
        ((Buffer) byteBuffer).position(byteBuffer.position() + headerLength);
        writeContent(byteBuffer);
        // Payload length: a box starting at 100 whose content ends at 208 gives 208 - 100 - 8 =
        // 100 bytes, so the size written is 108.
        long contentSize = byteBuffer.position() - duplicate.position() - 8;
        BoxType boxType = this.header;
        long previousSize = boxType.size;
        long position = contentSize + (previousSize > 4294967296L ? 16L : 8L);
        boxType.size = position;
        if ((position <= 4294967296L ? 8L : 16L) != 8) {
            throw new AssertionError();
        }
        // A size field of 1 means the real size follows as a 64-bit value.
        if (position > 4294967296L) {
            duplicate.putInt(1);
        } else {
            duplicate.putInt((int) position);
        }
        duplicate.put(boxType.type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        long size = boxType.size;
        if (size > 4294967296L) {
            duplicate.putLong(size);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendDescription(sb);
        return sb.toString();
    }
}
