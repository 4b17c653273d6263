package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class AssetUriLoader<Data> implements ModelLoader {
    public final AssetManager assets;
    /**
     * Chooses the DataFetcher type this loader produces; it is the factory that built the loader.
     */
    public final AssetFetcherFactory<Data> fetcherFactory;

    public static final class FileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
        public final AssetManager assets;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assets = assetManager;
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> fetch(AssetManager assetManager, String path) {
            return (DataFetcher) new com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(assetManager, path);
        }

        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory factory) {
            // The loader reuses this factory's AssetManager and uses this factory to create
            // fetchers, so nothing is released in teardown.
            return new AssetUriLoader<>(this.assets, this);
        }

        @Override
        public final void teardown() {
        }
    }

    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> fetch(AssetManager assetManager, String path);
    }

    public static final class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        public final AssetManager assets;

        public StreamFactory(AssetManager assetManager) {
            this.assets = assetManager;
        }

        @Override
        public final DataFetcher<InputStream> fetch(AssetManager assetManager, String path) {
            return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, path);
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
            return new AssetUriLoader<>(this.assets, this);
        }

        @Override
        public final void teardown() {
        }
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> assetFetcherFactory) {
        this.assets = assetManager;
        this.fetcherFactory = assetFetcherFactory;
    }

    @Override
    public final boolean handles(Object obj) {
        // Accepts a URI only if its scheme is file and its first path segment is android_asset;
        // the isEmpty check keeps get(0) from failing on a URI with no path segments.
        Uri uri = (Uri) obj;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        // Strips the "file:///android_asset/" prefix.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), this.fetcherFactory.fetch(this.assets, uri.toString().substring(22)));
    }
}
