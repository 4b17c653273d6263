/*
 * Builds and caches the map view of a multimap that is backed by a key-to-collection map, picking
 * a navigable, sorted or plain view to match the backing map's type.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

import javax.annotation.CheckForNull;

public abstract class MultimapAsMap<K, V> extends AbstractMultimap<K, V> {
    public MultimapAsMap(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    public final AbstractMultimap.AsMapView asMap() {
        AbstractMultimap.AsMapView asMapView = this.asMapView;
        if (asMapView == null) {
            // asMap needs this object to be a MapBackedMultimap; otherwise the cast throws
            // ClassCastException.
            AbstractMultimap multimap = (MapBackedMultimap) this;
            Map backingMap = multimap.backingMap;
            // NavigableMap is tested before SortedMap because every NavigableMap is also a
            // SortedMap, so the richer view wins.
            if (backingMap instanceof NavigableMap) {
                asMapView = multimap.new NavigableAsMapView((NavigableMap) backingMap);
            } else if (backingMap instanceof SortedMap) {
                asMapView = multimap.new SortedAsMapView((SortedMap) backingMap);
            } else {
                asMapView = multimap.new AsMapView(backingMap);
            }
            this.asMapView = asMapView;
        }
        return asMapView;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        return super.equals(obj);
    }
}
