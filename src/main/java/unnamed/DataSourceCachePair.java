/*
 * Holds a data source together with a cache store as a CacheLookup entry.
 */
package unnamed;

public final class DataSourceCachePair implements CacheLookup.Entry {
    public final SourceProvider dataSource;
    public final CacheStore cache;

    public DataSourceCachePair(SourceProvider dataSource, CacheStore cache) {
        this.dataSource = dataSource;
        this.cache = cache;
    }
}
