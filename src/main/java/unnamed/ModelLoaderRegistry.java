/*
 * Holds a Glide MultiModelLoaderFactory built around the given pool, together with an
 * EntryRegistry whose map of entries starts empty. EntryList wraps one list of model loaders for a
 * single model type.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import androidx.core.util.Pools;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class ModelLoaderRegistry {
    public final MultiModelLoaderFactory loaderFactory;
    public final EntryRegistry registry;

    public ModelLoaderRegistry(Pools.Pool providerFactory) {
        MultiModelLoaderFactory factory = new MultiModelLoaderFactory(providerFactory);
        EntryRegistry cache = new EntryRegistry();
        this.registry = cache;
        this.loaderFactory = factory;
    }

    public static final class EntryRegistry {
        /**
         * Raw HashMap without key or value types; the constructor leaves it empty.
         */
        public final HashMap entries = new HashMap<>();

        public static final class EntryList<Model> {
            public final List<ModelLoader<Model, ?>> entries;

            public EntryList(List<ModelLoader<Model, ?>> list) {
                this.entries = list;
            }
        }
    }
}
