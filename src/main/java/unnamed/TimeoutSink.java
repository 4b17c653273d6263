/*
 * Sink wrapper that runs every write, flush and close of its delegate between the AsyncTimeout's
 * enter and exit, and splits large writes into chunks so each timed call covers a bounded amount.
 * An IOException from the delegate is converted by wrapException. Any throwable makes exit(false)
 * run before it propagates, while success calls exit(true).
 */
package unnamed;

import java.io.IOException;

public final class TimeoutSink implements Sink {
    public final AsyncTimeout timeout;
    public final Sink delegate;

    public TimeoutSink(SocketAsyncTimeout timeout, OutputStreamSink delegate) {
        super();
        this.timeout = timeout;
        this.delegate = delegate;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        try {
            // byteCount must lie within source.size, otherwise this throws before any timed call
            // starts.
            Util.checkOffsetAndCount(source.size, 0L, byteCount);

            while (byteCount > 0L) {
                // Write at most about 64 KiB per timed call, stopping at a segment boundary.
                long toWrite = 0L;
                Segment segment = source.head;
                while (toWrite < 65536L) {
                    // With 8192-byte segments and byteCount 100000, eight segments sum to 65536
                    // and the loop stops, so that much is written; the next pass clamps the count
                    // at 34464.
                    toWrite += (long) (segment.limit - segment.pos);
                    if (toWrite >= byteCount) {
                        toWrite = byteCount;
                        break;
                    }
                    segment = segment.next;
                }

                AsyncTimeout timeout = this.timeout;
                timeout.enter();
                try {
                    try {
                        // The delegate consumes what it writes from source, so each pass starts
                        // counting again at the new source.head.
                        this.delegate.write(source, toWrite);
                    } catch (IOException e) {
                        throw timeout.wrapException(e);
                    }
                } catch (Throwable e) {
                    timeout.exit(false);
                    throw e;
                }
                // exit(true) runs only after this chunk's write has returned, once per chunk, so
                // each chunk gets its own timed window.
                byteCount -= toWrite;
                timeout.exit(true);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            AsyncTimeout timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    this.delegate.flush();
                } catch (IOException e) {
                    throw timeout.wrapException(e);
                }
            } catch (Throwable e) {
                timeout.exit(false);
                throw e;
            }
            timeout.exit(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        try {
            AsyncTimeout timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    this.delegate.close();
                } catch (IOException e) {
                    throw timeout.wrapException(e);
                }
            } catch (Throwable e) {
                timeout.exit(false);
                throw e;
            }
            timeout.exit(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // Returns the same AsyncTimeout that surrounds every delegate call.
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "AsyncTimeout.sink(" + this.delegate + ')';
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave undeclared; the RuntimeException
        // return type lets callers write "throw sneakyThrow(...)", so the compiler sees that
        // branch end.
        throw (T) thrown;
    }
}
