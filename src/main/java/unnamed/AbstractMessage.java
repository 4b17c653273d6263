/*
 * Provides a base for protobuf-style message builders. mergeFrom with a coded input and an
 * extension registry simply hands both to the abstract mergeFromStream, which subclasses
 * implement. A nested filter stream caps how many bytes can be read or skipped from a byte-array
 * stream. It counts down one remaining budget on every successful read or skip.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public abstract class AbstractMessage implements MessageLite {

    public abstract static class AbstractBuilder<BuilderType extends AbstractBuilder>
            implements Builder {

        public abstract BuilderType mergeFromStream(CodedInputStream codedInput,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException;

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The covariant BuilderType returned by the subclass is passed back as a plain
            // Builder.
            return mergeFromStream(input, extensionRegistry);
        }

        // Stream that lets at most a given number of bytes through
        public static final class BoundedInputStream extends FilterInputStream {
            /**
             * Bytes still allowed through. Once it reaches zero or below, every read reports end
             * of stream with -1, even if the wrapped stream has data left.
             */
            public int remaining;

            @Override
            public final int read() throws IOException {
                if (remaining <= 0) {
                    return -1;
                }
                int read = super.read();
                if (read >= 0) {
                    remaining--;
                }
                return read;
            }

            @Override
            public final int read(byte[] buffer, int offset, int length) throws IOException {
                int left = remaining;
                if (left <= 0) {
                    return -1;
                }
                // The request is clamped to the budget, so with 3 remaining a request for 10 bytes
                // reads at most 3. A -1 from the wrapped stream leaves the budget unchanged.
                int read = super.read(buffer, offset, Math.min(length, left));
                if (read >= 0) {
                    remaining -= read;
                }
                return read;
            }

            public BoundedInputStream(int limit, ByteArrayInputStream stream) {
                super(stream);
                remaining = limit;
            }

            @Override
            public final int available() throws IOException {
                return Math.min(super.available(), remaining);
            }

            @Override
            public final long skip(long count) throws IOException {
                // Skipping is clamped the same way, so it never moves past the limit, and the
                // count actually skipped is taken off the budget.
                long skip = super.skip(Math.min(count, remaining));
                if (skip >= 0L) {
                    remaining = (int) (remaining - skip);
                }
                return skip;
            }
        }

    }
}
