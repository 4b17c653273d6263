/*
 * InputStream adapter over an ExoPlayer DataSource. The source is opened with the stored DataSpec
 * on the first read, not at construction. Every read overload funnels into the three-argument
 * read. close shuts the source at most once, after which reads fail.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.EOFException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/** An {@link InputStream} that reads from an {@link UpstreamSource}. */
public final class DataSourceInputStream extends InputStream {

  public final com.google.android.exoplayer2.upstream.DataSource dataSource;
  public final com.google.android.exoplayer2.upstream.DataSpec dataSpec;
  public final byte[] singleByteBuffer;

  public boolean opened;
  public boolean closed;

  public DataSourceInputStream(com.google.android.exoplayer2.upstream.DataSource dataSource, com.google.android.exoplayer2.upstream.DataSpec dataSpec) {
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    singleByteBuffer = new byte[1];
    opened = false;
    closed = false;
  }

  @Override
  public int read() throws java.io.IOException {
    // Masks the byte to the range 0..255 so that a 0xFF byte returns 255 instead of -1, which
    // would look like end of stream.
    return read(singleByteBuffer) == -1 ? -1
        : singleByteBuffer[0] & 0xFF;
  }

  @Override
  public int read(byte[] buffer) throws java.io.IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws java.io.IOException {
    // Reading after close throws IllegalStateException instead of touching the closed source.
    com.google.android.exoplayer2.util.Assertions.checkState(!closed);
    // Lazy open: the DataSpec is used only once, on the first read call.
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }
    int result = dataSource.read(buffer, offset, length);
    return result == -1 ? -1 : result;
  }

  @Override
  public void close() throws java.io.IOException {
    // The flag makes repeated close calls reach the source only once. A stream that was never read
    // still closes the source.
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

}
