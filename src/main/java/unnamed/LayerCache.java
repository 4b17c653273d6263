/*
 * Shared cache of up to 20 Lottie layers keyed by string, with the least recently used evicted
 * first; get answers null for a null key, which the LruCache itself would reject.
 */
package unnamed;

import com.airbnb.lottie.model.layer.Layer;

public final class LayerCache {
    public static final LayerCache instance = new LayerCache();
    public final androidx.collection.LruCache<String, Layer> cache = new androidx.collection.LruCache<>(20);

    public final Layer get(String str) {
        if (str == null) {
            return null;
        }
        return this.cache.get(str);
    }
}
