/*
 * Copies bytes from an upstream source's buffer into the caller's buffer, starting at its own
 * offset pos. The head segment and its start position are captured at construction and rechecked
 * on each read, so a read after the upstream source was used throws instead of returning shifted
 * data.
 */
package unnamed;

public final class PeekSource implements en3 {
    public final zs buffer;
    public boolean closed;
    public long pos;
    public uf3 segment;
    public int segmentPos;
    public final dt upstream;

    public PeekSource(dt bufferedSource) {
        this.upstream = bufferedSource;
        zs buffer2 = bufferedSource.h();
        this.buffer = buffer2;
        uf3 segment2 = buffer2.a;
        this.segment = segment2;
        // An empty head leaves segment null and segmentPos -1; read adopts the head later, once it
        // exists.
        this.segmentPos = segment2 != null ? segment2.b : -1;
    }

    @Override
    public final void close() {
        this.closed = true;
    }

    @Override
    public final long read(zs buffer2, long j) {
        if (j < 0) {
            throw new IllegalArgumentException(StringConcat.concatLong("byteCount < 0: ", j));
        } else if (this.closed) {
            throw new IllegalStateException("closed");
        } else {
            uf3 segment2 = this.segment;
            zs buffer22 = this.buffer;
            if (segment2 != null && (segment2 != buffer22.a || this.segmentPos != buffer22.a.b)) {
                throw new IllegalStateException("Peek source is invalid because upstream source was used");
            } else if (j == 0) {
                return 0;
            } else {
                // If upstream.T(pos + 1) is false, read returns -1 as end of stream.
                if (!this.upstream.T(this.pos + 1)) {
                    return -1;
                }
                if (this.segment == null && buffer22.a != null) {
                    uf3 segment3 = buffer22.a;
                    this.segment = segment3;
                    this.segmentPos = segment3.b;
                }
                // Copies at most buffer.b minus pos bytes: with pos 10, buffer.b 25 and j 100, 15
                // bytes are copied and pos becomes 25.
                long min = Math.min(j, buffer22.b - this.pos);
                this.buffer.d(buffer2, this.pos, min);
                this.pos += min;
                return min;
            }
        }
    }

    @Override
    public final uw3 timeout() {
        return this.upstream.timeout();
    }
}
