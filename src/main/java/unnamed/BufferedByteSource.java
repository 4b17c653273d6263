package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Adds buffered reads to Source and can also be used as a ReadableByteChannel.
 */
public interface BufferedByteSource extends Source, ReadableByteChannel {
    byte readByte();

    ByteSequence readByteString(long j);

    int readInt();

    short readShort();

    String readUtf8(long j) throws EOFException;

    String readUtf8Line() throws EOFException;

    boolean request(long j);

    void require(long j) throws EOFException;

    /**
     * Deprecated. getBuffer returns the same Buffer2 type and is the one to call.
     */
    @Deprecated
    Buffer2 buffer();

    long readAll(Sink sink);

    String readString(Charset charset);

    long indexOf(ByteSequence bytes);

    PeekedSource peek();

    byte[] readByteArray();

    Buffer2 getBuffer();

    void skip(long j);

    boolean exhausted();

    long readHexadecimalUnsignedLong();

    InputStream inputStream();

    int select(SelectOptions options);
}
