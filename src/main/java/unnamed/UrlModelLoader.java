package unnamed;

import java.io.InputStream;
import java.net.URL;

/**
 * Wraps each URL in a UrlModel and delegates to the registry's UrlModel-to-InputStream loader.
 */
public final class UrlModelLoader implements ModelLoader {
    public final ModelLoader<UrlModel, InputStream> streamLoader;

    public static final class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public final ModelLoader<URL, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new UrlModelLoader(modelLoaderRegistry.build(UrlModel.class, InputStream.class));
        }
    }

    public UrlModelLoader(ModelLoader<UrlModel, InputStream> modelLoader) {
        this.streamLoader = modelLoader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        URL url = (URL) obj;
        return this.streamLoader.buildLoadData(new UrlModel(url), width, height, options);
    }

    @Override
    public final boolean handles(Object obj) {
        // Accepts every URL. Any other type fails the cast with ClassCastException.
        URL url = (URL) obj;
        return true;
    }
}
