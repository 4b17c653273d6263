/*
 * Lets Glide load a File model as a ByteBuffer. The factory builds a loader, and buildLoadData
 * pairs a cache key made from the file with a FileBufferFetcher. Glide then calls loadData, which
 * sends the callback either the buffer or the IOException. The data is reported as LOCAL, and
 * cleanup and cancel do nothing, so a read that has started is not stopped.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ByteBufferFileLoader implements ModelLoader {

    /**
     * Accepts every model, but a non-File model fails the cast with ClassCastException.
     */
    @Override
    public final boolean handles(Object o) {
        File file = (File) o;
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object o, int i, int i2, Options options) {
        File file = (File) o;
        // ObjectKey compares with File.equals, so two File objects with the same path share one
        // cache key.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileBufferFetcher(file));
    }

    public static final class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {

        @Override
        public final ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory registry) {
            return new ByteBufferFileLoader();
        }

        @Override
        public final void teardown() {
        }

    }

    public static final class FileBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public FileBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super ByteBuffer> callback) {
            try {
                // The buffer from ByteBufferUtil.fromFile is passed to the callback as it is.
                callback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                // The log line appears only when debug logging is enabled
                // for this tag, but the callback always gets the failure.
                if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
            }
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

    }

}
