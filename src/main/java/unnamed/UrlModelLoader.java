/*
 * Glide model loader for java.net.URL models; beyond wrapping the URL it adds no logic and holds
 * only the delegate.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Wraps each URL in a GlideUrl and delegates to the registry's GlideUrl-to-InputStream loader.
 */
public final class UrlModelLoader implements ModelLoader {
    public final ModelLoader<GlideUrl, InputStream> streamLoader;

    public static final class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory modelLoaderRegistry) {
            // Runs when Glide builds its loaders and takes whichever GlideUrl loader the registry
            // holds at that moment.
            return new UrlModelLoader(modelLoaderRegistry.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
        this.streamLoader = modelLoader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        URL url = (URL) obj;
        // Width, height and options pass through unchanged, and the result is whatever the
        // delegate returns.
        return this.streamLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public final boolean handles(Object obj) {
        URL url = (URL) obj;
        // Every URL is accepted, so failures surface only from the delegate's load.
        return true;
    }
}
