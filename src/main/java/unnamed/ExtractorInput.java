/*
 * Defines reading over a DataReader with a read position and a separate peek position, and with
 * methods that read, peek, skip or advance by a byte count. Every method that moves data may throw
 * the failure exceptions of the asset, content, file, HTTP, raw-resource and UDP data sources, or
 * EOFException or InterruptedIOException, so callers must handle all of them. The boolean variants
 * take an allowEndOfInput flag and give their outcome as a result, while the void variants can
 * report trouble only by throwing.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface ExtractorInput extends DataReader {
    /**
     * Moves the peek position on by length bytes; no buffer is given, so those bytes are not
     * handed back to the caller.
     */
    void advancePeekPosition(int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    /**
     * Fills target from offset for length bytes at the peek position; it returns nothing, so a
     * fill that cannot complete surfaces only as one of the declared exceptions.
     */
    void peekFully(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    /**
     * Takes the same buffer arguments as peekFully, plus allowEndOfInput, and returns a boolean
     * outcome instead of being void.
     */
    boolean tryPeekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    /**
     * Moves the read position past length bytes without returning them, and reports no count.
     */
    void skipFully(int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    /**
     * Takes the same length as skipFully, plus allowEndOfInput, and returns a boolean outcome.
     */
    boolean skipFullyOptional(int length, boolean allowEndOfInput) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    /**
     * Unlike the other skips, this one returns an int, the count the implementation reports for
     * this call.
     */
    int skip(int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    /**
     * Declares no exceptions, unlike the methods that touch data.
     */
    void resetPeekPosition();

    long getPeekPosition();

    /**
     * Both positions are longs, so inputs past the int range are allowed even though each call
     * moves at most an int length.
     */
    long getPosition();

    long getLength();

    /**
     * Returns an int count rather than filling the whole range as peekFully must.
     */
    int peek(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    void readFully(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    /**
     * Takes the same buffer arguments as readFully, plus allowEndOfInput, and returns a boolean
     * outcome.
     */
    boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;

    /**
     * Overrides the DataReader read, adding the data-source and EOF exceptions to its throws list.
     */
    @Override
    int read(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException;
}
