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

  public final UpstreamSource dataSource;
  public final SourceSpec dataSpec;
  public final byte[] singleByteBuffer;

  public boolean opened;
  public boolean closed;

  public DataSourceInputStream(DefaultUpstreamSource dataSource, SourceSpec dataSpec) {
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    // One reused buffer backs the single-byte read().
    singleByteBuffer = new byte[1];
    opened = false;
    closed = false;
  }

  @Override
  public int read() throws ParserException, DataSourceException, EOFException, InterruptedIOException,
      UnsupportedEncodingException {
    // Masking turns the signed byte into 0 to 255. For example, byte -1 returns 255, which stays
    // distinct from the -1 end-of-stream result.
    return read(singleByteBuffer) == -1 ? -1
        : singleByteBuffer[0] & 0xFF;
  }

  @Override
  public int read(byte[] buffer) throws ParserException, DataSourceException, EOFException,
      InterruptedIOException, UnsupportedEncodingException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws ParserException, DataSourceException,
      EOFException, InterruptedIOException, UnsupportedEncodingException {
    // Any read after close fails this state check.
    Checks.checkState(!closed);
    // The source is opened lazily on the first read, so constructing the stream does no I/O.
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }
    int result = dataSource.read(buffer, offset, length);
    return result == -1 ? -1 : result;
  }

  @Override
  public void close() throws AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException {
    // Closing twice is harmless because only the first call reaches the source. The source is
    // closed even if no read ever opened it.
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

}
