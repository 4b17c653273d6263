package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Multimap backed by a map of key to value collection.
 */
public abstract class MapBackedMultimap<K, V> extends MultimapAsMap<K, V> {
    public MapBackedMultimap(Map<K, Collection<V>> map) {
        super(map);
    }
}
