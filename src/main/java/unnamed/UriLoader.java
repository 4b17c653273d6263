/*
 * Glide model loader for Uri models with the file, android.resource and content schemes. Each
 * nested factory builds a UriLoader bound to itself and, through UriFetcherFactory, creates the
 * data fetcher for a Uri from a ContentResolver: an asset file descriptor, a parcel file
 * descriptor or an input stream. buildLoadData pairs that fetcher with an ObjectKey on the Uri.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader<Data> implements ModelLoader {
    /**
     * Only these exact strings match. A Uri with no scheme gives null, which the set does not
     * contain, so such a Uri is not handled.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "android.resource", "content")));
    /**
     * Decides which kind of data the fetcher yields; it is the factory that built this loader.
     */
    public final UriFetcherFactory<Data> fetcherFactory;

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // The factory passes itself in, so the loader yields asset file descriptors.
            return new UriLoader<>(this);
        }

        /**
         * The factory holds nothing to release, so teardown does nothing; the same holds for the
         * other two factories.
         */
        @Override
        public final void teardown() {
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(this.resolver, uri);
        }
    }

    public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // The loader built here yields parcel file descriptors.
            return new UriLoader<>(this);
        }

        @Override
        public final void teardown() {
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(this.resolver, uri);
        }
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
        public final ContentResolver resolver;

        public InputStreamFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // The loader built here yields input streams.
            return new UriLoader<>(this);
        }

        @Override
        public final void teardown() {
        }

        @Override
        public final DataFetcher<InputStream> createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.StreamLocalUriFetcher(this.resolver, uri);
        }
    }

    /**
     * Lets one UriLoader class serve all three data types by handing fetcher creation to the
     * factory.
     */
    public interface UriFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(Uri uri);
    }

    public UriLoader(UriFetcherFactory<Data> uriFetcherFactory) {
        this.fetcherFactory = uriFetcherFactory;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        return new ModelLoader.LoadData<>(new ObjectKey(uri), this.fetcherFactory.createFetcher(uri));
    }

    @Override
    public final boolean handles(Object obj) {
        // The model must be a Uri, or the cast fails.
        Uri uri = (Uri) obj;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
