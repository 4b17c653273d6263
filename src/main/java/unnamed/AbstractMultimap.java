package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

/**
 * Multimap kept as a map from each key to the collection of its values.
 */
public abstract class AbstractMultimap<K, V> {
    public final transient Map<K, Collection<V>> backingMap;
    public transient AsMapView asMapView;

    public AbstractMultimap(Map<K, Collection<V>> map) {
        this.backingMap = map;
    }

    public abstract AsMapView asMap();

    /**
     * The backing map seen as a map from key to values.
     */
    public class AsMapView extends AbstractMap<K, Collection<V>> {
        public final transient Map<K, Collection<V>> submap;

        public AsMapView(Map<K, Collection<V>> submap) {
            this.submap = submap;
        }

        @Override
        public Set<Map.Entry<K, Collection<V>>> entrySet() {
            return submap.entrySet();
        }
    }

    public class SortedAsMapView extends AsMapView {
        public SortedAsMapView(SortedMap<K, Collection<V>> submap) {
            super(submap);
        }
    }

    public class NavigableAsMapView extends SortedAsMapView {
        public NavigableAsMapView(NavigableMap<K, Collection<V>> submap) {
            super(submap);
        }
    }
}
