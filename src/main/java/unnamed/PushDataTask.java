/*
 * Task that discards byteCount bytes of pushed data for one HTTP/2 stream and then calls u.g with
 * the stream id and 6. It then removes the stream id from the connection's w. The thread name is
 * formatted from the given pattern and arguments.
 */
package unnamed;

import java.io.IOException;

public final class PushDataTask extends NamedRunnable {
    public final Http2Connection connection;
    public final int streamId;
    public final Buffer2 source;
    public final int byteCount;

    public PushDataTask(Http2Connection http2Connection, Object[] formatArgs, int streamId, Buffer2 buffer, int byteCount, boolean finished) {
        super("OkHttp %s Push Data[%s]", formatArgs);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.source = buffer;
        this.byteCount = byteCount;
    }

    @Override // unnamed.NamedRunnable
    public final void execute() {
        try {
            Http2Settings http2settings = this.connection.j;
            Buffer2 buffer = this.source;
            int count = this.byteCount;
            // getClass() only forces a NullPointerException when j is null, and it does so before
            // any bytes are skipped.
            http2settings.getClass();
            buffer.skip(count);
            this.connection.u.g(this.streamId, 6);
            // The removal holds the connection's monitor. An IOException from the skip or from u.g
            // is swallowed, and the stream id then stays in w.
            synchronized (this.connection) {
                this.connection.w.remove(this.streamId);
            }
        } catch (IOException unused) {
        }
    }
}
