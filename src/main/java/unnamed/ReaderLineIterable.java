/*
 * Exposes a BufferedReader as a lazy sequence of its lines. Every iterator reads from the same
 * shared reader, so a second iteration continues where the first stopped. Each iterator buffers at
 * most one line ahead.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class ReaderLineIterable implements Sequence<String> {
    public final BufferedReader reader;

    public ReaderLineIterable(BufferedReader bufferedReader) {
        this.reader = bufferedReader;
    }

    @Override // unnamed.Sequence
    public final Iterator<String> iterator() {
        return new LineIterator();
    }

    private final class LineIterator implements Iterator, KMappedMarker {
        /**
         * The line read by hasNext but not yet returned by next; null means nothing is buffered.
         */
        public String nextLine;
        /**
         * Set once readLine returns null, so the reader is not asked again after the end.
         */
        public boolean endReached;

        public LineIterator() {
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            try {
                // A read happens only when no line is buffered, so repeated hasNext calls do not
                // skip lines.
                if (this.nextLine == null && !this.endReached) {
                    String readLine = ReaderLineIterable.this.reader.readLine();
                    this.nextLine = readLine;
                    if (readLine == null) {
                        this.endReached = true;
                    }
                }
                return this.nextLine != null;
            } catch (Throwable thrown) {
                // Any exception from readLine, including IOException, propagates unchanged;
                // rethrow never returns normally.
                throw rethrow(thrown);
            }
        }

        @Override // java.util.Iterator
        public final Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            String str = this.nextLine;
            // Clearing the buffer makes the next hasNext read a new line.
            this.nextLine = null;
            Intrinsics.checkNotNull(str);
            return str;
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        // Rethrows the reader's checked exception without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
