package unnamed;

public final class LayerCache {
    public static final LayerCache instance = new LayerCache();
    public final LruCache2<String, Layer> cache = new LruCache2<>(20);

    public final Layer get(String str) {
        // A null key returns null without reaching the cache.
        if (str == null) {
            return null;
        }
        return this.cache.get(str);
    }
}
