/*
 * Looks up cached source data on disk for each key in a list and starts loading the first cached
 * file that some model loader can handle. startNext walks keys and then loaders, keeping its place
 * in fields so a later call resumes where the last one stopped. The fetcher it starts reports
 * through onDataReady or onLoadFailed. Both forward to the callback, tagged with the current
 * file's key and the data disk cache source.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class DataCacheGenerator2 implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public final List<Key> cacheKeys;
    public Key sourceKey;
    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.FetcherReadyCallback callback;
    /**
     * Starts at -1 so the first increment in startNext selects key 0.
     */
    public int sourceIdIndex = -1;
    public File cacheFile;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public volatile ModelLoader.LoadData<?> loadData;

    public DataCacheGenerator2(List<Key> list, DecodeHelper<?> decodeHelper, DataFetcherGenerator.FetcherReadyCallback fetcherReadyCallback) {
        this.cacheKeys = list;
        this.helper = decodeHelper;
        this.callback = fetcherReadyCallback;
    }

    @Override
    public final boolean startNext() {
        while (true) {
            List<ModelLoader<File, ?>> list = this.modelLoaders;
            // While the current file has untried loaders, this call returns their outcome. Once
            // they are used up, the next call moves on to the next key.
            if (list != null && this.modelLoaderIndex < list.size()) {
                boolean started = false;
                this.loadData = null;
                while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
                    List<ModelLoader<File, ?>> list2 = this.modelLoaders;
                    int i = this.modelLoaderIndex;
                    this.modelLoaderIndex = i + 1;
                    ModelLoader<File, ?> modelLoader = list2.get(i);
                    File file = this.cacheFile;
                    DecodeHelper<?> decodeHelper = this.helper;
                    this.loadData = modelLoader.buildLoadData(file, decodeHelper.width, decodeHelper.height, decodeHelper.options);
                    // A loader is skipped when it builds no LoadData, or when the helper has no
                    // load path for its fetcher's data class.
                    if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                        started = true;
                    }
                }
                return started;
            }
            int i2 = this.sourceIdIndex + 1;
            this.sourceIdIndex = i2;
            // All keys have been tried and nothing in the disk cache could be loaded.
            if (i2 >= this.cacheKeys.size()) {
                return false;
            }
            Key key = this.cacheKeys.get(this.sourceIdIndex);
            DecodeHelper<?> decodeHelper2 = this.helper;
            DataCacheKey dataCacheKey = new DataCacheKey(key, decodeHelper2.signature);
            DiskCache diskCache = ((Engine.LazyDiskCacheProvider) decodeHelper2.diskCacheProvider).getDiskCache();
            File file2 = diskCache.get(dataCacheKey);
            this.cacheFile = file2;
            // A cache miss keeps the previous loader list, but that list is already used up, so
            // the loop goes on to the next key.
            if (file2 != null) {
                this.sourceKey = key;
                this.modelLoaders = this.helper.glideContext.registry.getModelLoaders(file2);
                this.modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        // Read once into a local because loadData is volatile and startNext may replace it. Only
        // the most recently started fetcher is cancelled.
        ModelLoader.LoadData<?> currentLoadData = this.loadData;
        if (currentLoadData != null) {
            currentLoadData.fetcher.cancel();
        }
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        this.callback.onDataFetcherFailed(this.sourceKey, exc, this.loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public final void onDataReady(Object obj) {
        // sourceKey is passed both as the data's key and as the attempted key.
        this.callback.onDataFetcherReady(this.sourceKey, obj, this.loadData.fetcher, DataSource.DATA_DISK_CACHE, this.sourceKey);
    }
}
