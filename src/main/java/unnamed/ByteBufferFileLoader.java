package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileLoader implements SourceLoader {

    @Override
    public final boolean handles(Object o) {
        File file = (File) o;
        return true;
    }

    @Override
    public final SourceLoader.Result buildLoadData(Object o, int i, int i2, LoadOptions options) {
        File file = (File) o;
        return new SourceLoader.Result<>(new SourceKey(file), new FileBufferFetcher(file));
    }

    public static final class ByteBufferFileLoaderFactory implements SourceLoaderFactory<File, ByteBuffer> {

        @Override
        public final SourceLoader<File, ByteBuffer> build(SourceLoaderRegistry registry) {
            return new ByteBufferFileLoader();
        }

    }

    public static final class FileBufferFetcher implements DataProvider<ByteBuffer> {
        public final File file;

        public FileBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        /**
         * The fetcher holds no open resources, so cleanup and cancel have nothing to do.
         */
        @Override
        public final void cleanup() {
        }

        @Override
        public final void loadData(LoadPriority priority, DataProvider.Callback<? super ByteBuffer> callback) {
            try {
                // The file is read synchronously on the calling thread.
                callback.onData(ByteBuffers.fromFile(this.file));
            } catch (IOException e) {
                // Level 3 is Log.DEBUG. The log line appears only when debug logging is enabled
                // for this tag, but the callback always gets the failure.
                if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onFailure(e);
            }
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final DataOrigin getDataSource() {
            return DataOrigin.LOCAL;
        }

    }

}
