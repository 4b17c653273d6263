package unnamed;

import java.nio.ByteBuffer;
import java.util.LinkedList;

/**
 * An MP4 container box: its content is its child boxes, written in order.
 */
public class MediaBox extends Mp4Box {
    public final LinkedList<Mp4Box> children = new LinkedList<>();

    public MediaBox(BoxType boxType) {
        super(boxType);
    }

    @Override
    public void writeContent(ByteBuffer byteBuffer) {
        for (Mp4Box child : children) {
            child.write(byteBuffer);
        }
    }
}
