package unnamed;

import java.nio.ByteBuffer;

public final class SoundMediaHeaderBox extends ByteBufferStream {
    public SoundMediaHeaderBox() {
        super(new BoxType("smhd"));
    }

    @Override
    public final void writeContent(ByteBuffer byteBuffer) {
        // Only the low 24 bits of flags are kept, so the top byte is always 0. For example,
        // 0x01000005 is written as 0x00000005.
        byteBuffer.putInt((this.flags & 16777215) | 0);
        byteBuffer.putShort((short) 0);
        byteBuffer.putShort((short) 0);
    }
}
