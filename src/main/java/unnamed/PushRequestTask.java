/*
 * Named task that refuses a server-pushed stream by writing a reset for the stream id with code 6,
 * then removing the id from the connection's pending push requests while holding the connection
 * lock.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PushRequestTask extends NamedRunnable {
    public final Http2Connection connection;
    public final List requestHeaders;
    public final int streamId;

    public PushRequestTask(Http2Connection http2Connection, Object[] objArr, int i, ArrayList arrayList) {
        super("OkHttp %s Push Request[%s]", objArr);
        this.connection = http2Connection;
        this.streamId = i;
        this.requestHeaders = arrayList;
    }

    @Override
    public final void execute() {
        // the push observer is only checked for null; every pushed stream is cancelled
        this.connection.pushObserver.getClass();
        // An IOException from writing the reset is ignored, and the removal from
        // currentPushRequests is then skipped.
        try {
            this.connection.writer.rstStream(this.streamId, 6);
            synchronized (this.connection) {
                this.connection.currentPushRequests.remove(this.streamId);
            }
        } catch (IOException ignored) {
        }
    }
}
