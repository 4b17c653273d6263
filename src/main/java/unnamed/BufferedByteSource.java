/*
 * Declares a buffered byte source that is both an Okio Source and an NIO ReadableByteChannel. It
 * offers typed reads of bytes, shorts, ints, UTF-8 text and hex longs, lookahead through request,
 * require, peek, indexOf and select, and adapters to an InputStream or a Sink.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Source;

public interface BufferedByteSource extends Source, ReadableByteChannel {
    byte readByte();

    ByteString readByteString(long j);

    int readInt();

    short readShort();

    String readUtf8(long j) throws EOFException;

    String readUtf8Line() throws EOFException;

    /**
     * Unlike require below, request declares no exception, so it reports a shortfall only through
     * its boolean result.
     */
    boolean request(long j);

    void require(long j) throws EOFException;

    /**
     * Deprecated. getBuffer returns the same Buffer type and is the one to call.
     */
    @Deprecated
    Buffer buffer();

    long readAll(Sink sink);

    String readString(Charset charset);

    long indexOf(ByteString bytes);

    BufferedSource peek();

    byte[] readByteArray();

    Buffer getBuffer();

    void skip(long j);

    boolean exhausted();

    long readHexadecimalUnsignedLong();

    InputStream inputStream();

    int select(Options options);
}
