/*
 * Combines several Glide ModelLoaders into one. handles is true when any wrapped loader accepts
 * the model. buildLoadData gathers the fetchers of every accepting loader into one MultiFetcher.
 * That fetcher tries them one at a time in list order, with itself as the callback. The first
 * non-null data goes to the caller, while a null result or a failure moves on to the next fetcher.
 * After the last fetcher, the caller gets a GlideException.
 */
package unnamed;

import androidx.core.util.Pools;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> loaders;
    public final Pools.Pool<List<Throwable>> listPool;

    public MultiModelLoader(ArrayList<ModelLoader<Model, Data>> loaders,
                            Pools.Pool<List<Throwable>> listPool) {
        this.loaders = loaders;
        this.listPool = listPool;
    }

    @Override
    public final boolean handles(Model model) {
        for (ModelLoader<Model, Data> loader : loaders) {
            if (loader.handles(model)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final ModelLoader.LoadData<Data> buildLoadData(Model model, int width, int height,
                                                         Options options) {
        // This ends up as the key of the last loader that returned LoadData; the keys of earlier
        // loaders are dropped.
        Key sourceKey = null;
        int size = loaders.size();
        ArrayList<DataFetcher<Data>> fetchers = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, Data> loader = loaders.get(i);
            if (loader.handles(model)) {
                ModelLoader.LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        // Returns null when no loader handled the model or every handling loader returned null
        // LoadData.
        return !fetchers.isEmpty() && sourceKey != null ? new ModelLoader.LoadData<Data>(sourceKey,
                new MultiFetcher<Data>(fetchers, listPool)) : null;
    }

    @Override
    public final String toString() {
        return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(loaders.toArray()) + '}';
    }

    public static final class MultiFetcher<Data> implements DataFetcher<Data>,
            DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pools.Pool<List<Throwable>> exceptionPool;

        public int currentIndex;
        public Priority priority;
        public DataFetcher.DataCallback<? super Data> callback;
        public List<Throwable> exceptions;
        /**
         * Set by cancel and checked before moving to the next fetcher, so a cancelled load stops
         * instead of trying the rest.
         */
        public boolean cancelled;

        public MultiFetcher(
                ArrayList<DataFetcher<Data>> fetchers,
                Pools.Pool<List<Throwable>> exceptionPool) {
            this.exceptionPool = exceptionPool;
            // An empty list is rejected because getDataClass, getDataSource and loadData all read
            // fetchers.get(0) or the current index.
            if (fetchers.isEmpty()) {
                throw new IllegalArgumentException("Must not be empty.");
            }
            this.fetchers = fetchers;
            currentIndex = 0;
        }

        @Override
        public final Class<Data> getDataClass() {
            return fetchers.get(0).getDataClass();
        }

        @Override
        public final void cleanup() {
            if (exceptions != null) {
                // The list goes back to the pool before the field is cleared, so a second cleanup
                // does not release it again.
                exceptionPool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public final void cancel() {
            cancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            // A list is taken from the pool on every call, including each retry made through
            // startNextOrFail.
            exceptions = exceptionPool.acquire();
            fetchers.get(currentIndex).loadData(priority, this);

            // Cancel again in case cancel() was called before this fetch was started.
            if (cancelled) {
                cancel();
            }
        }

        @Override
        public final DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public final void onDataReady(Data data) {
            // Null data counts as a miss, not an error: no exception is recorded, and the next
            // fetcher is tried.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public final void onLoadFailed(Exception e) {
            com.bumptech.glide.util.Preconditions.checkNotNull(exceptions);
            exceptions.add(e);
            startNextOrFail();
        }

        public final void startNextOrFail() {
            if (cancelled) {
                return;
            }

            // Example with fetchers [A, B]: A fails, currentIndex becomes 1 and B starts. If B
            // also fails, index 1 is the last one and the caller gets onLoadFailed.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                com.bumptech.glide.util.Preconditions.checkNotNull(exceptions);
                // The exceptions list is copied, so releasing it to the pool later does not change
                // the GlideException.
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }
    }
}
