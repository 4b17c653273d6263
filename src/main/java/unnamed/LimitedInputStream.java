/*
 * Stream filter that caps reads, skips and available() at the readlimit of the last mark, counting
 * down as bytes pass, and lifts the cap on reset. Each read or skip first asks reserve how much it
 * may take, then reports the actual amount to consume.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream
{
  // Integer.MIN_VALUE means no limit is set by mark()
  public int remaining = Integer.MIN_VALUE;

  @Override
  public final int read() throws IOException
  {
    int bytesAvailable = (int) reserve(1);
    if (bytesAvailable == -1)
    {
      return -1;
    }
    int read = super.read();
    consume(1);
    return read;
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException
  {
    len = (int) reserve(len);
    if (len == -1)
    {
      return -1;
    }
    int read = super.read(b, off, len);
    consume(read);
    return read;
  }

  public LimitedInputStream(InputStream in)
  {
    super(in);
  }

  /**
   * Returns -1 once the cap is used up, the full request when no cap is set, and the smaller of
   * the two otherwise; after mark(10) and a 4-byte read, reserve(8) gives 6.
   */
  public final long reserve(long r)
  {
    int i = this.remaining;
    if (i == 0)
    {
      return -1;
    }
    else
    {
      long readMax;
      if (i == Integer.MIN_VALUE)
      {
        readMax = r;
      } else
      {
        readMax = Math.min(r, i);
      }
      return readMax;
    }
  }

  @Override
  public final int available() throws IOException
  {
    return this.remaining == Integer.MIN_VALUE ? super.available() :
        Math.min(this.remaining, super.available());
  }

  /**
   * A -1 count from an end-of-stream read leaves the cap unchanged.
   */
  public final void consume(long bytes)
  {
    int remaining = this.remaining;
    if (remaining != Integer.MIN_VALUE && bytes != -1)
    {
      this.remaining = (int) (remaining - bytes);
    }
  }

  @Override
  public final synchronized void mark(int readlimit)
  {
    super.mark(readlimit);
    this.remaining = readlimit;
  }

  @Override
  public final synchronized void reset() throws IOException
  {
    super.reset();
    this.remaining = Integer.MIN_VALUE;
  }

  @Override
  public final long skip(long byteCount) throws IOException
  {
    long allowed = reserve(byteCount);
    if (allowed == -1)
    {
      // At the cap, skip reports 0 bytes skipped instead of -1.
      return 0;
    }
    long skipped = super.skip(allowed);
    consume(skipped);
    return skipped;
  }
}
