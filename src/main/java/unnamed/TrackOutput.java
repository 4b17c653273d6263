/*
 * Declares an output interface over ExoPlayer types whose two default methods forward unchanged: c
 * calls d, and e calls b. Implementers therefore supply only a, b, d and f. The nested final class
 * a holds three ints and a byte array and compares by content.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public interface TrackOutput {

  void a(
      long timeUs,
      int flags,
      int size,
      int offset,
      a cryptoData);

  int b(com.google.android.exoplayer2.upstream.DataReader buffer, int offset, boolean length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

  /** Delegates to {@link #d(int, com.google.android.exoplayer2.util.ParsableByteArray)}. */
  default void c(int i, com.google.android.exoplayer2.util.ParsableByteArray length) {
    d(i, length);
  }

  void d(int i, com.google.android.exoplayer2.util.ParsableByteArray length);

  /** Delegates to {@link #b(com.google.android.exoplayer2.upstream.DataReader, int, boolean)}. */
  default int e(com.google.android.exoplayer2.upstream.DataReader buffer, int offset, boolean length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    return b(buffer, offset, length);
  }

  void f(com.google.android.exoplayer2.Format format);

  final class a {

    public final int a;
    public final byte[] b;
    public final int c;
    public final int d;

    public a(
            int a1, byte[] b, int c, int d) {
      this.a = a1;
      // The array reference is stored without a copy, so later changes to the caller's array
      // change equals and hashCode.
      this.b = b;
      this.c = c;
      this.d = d;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      // The exact class must match. Because a is final, this only rejects null and other types.
      if (other == null || a.class != other.getClass()) {
        return false;
      }

      a data = (a) other;
      // Arrays.equals compares contents, so two instances with distinct arrays holding the same
      // bytes are equal, and two null arrays also match.
      return a == data.a
              && c == data.c
              && d == data.d
              && Arrays.equals(b, data.b);
    }

    @Override
    public final int hashCode() {
      // The hash combines the same fields that equals compares, so equal instances hash alike.
      // With a=1, b=null (hash 0), c=2 and d=3: 1·31+0=31, then 31·31+2=963, then 963·31+3=29856.
      int result = a;
      result = 31 * result + Arrays.hashCode(b);
      result = 31 * result + c;
      result = 31 * result + d;
      return result;
    }
  }


}
