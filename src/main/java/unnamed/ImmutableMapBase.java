/*
 * Gives a read-only map its entry, key and value views. Subclasses build each view through the
 * create methods the first time it is requested, and the map then keeps it in a field.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Read-only map whose entry, key and value views are made once, on first use.
 */
public abstract class ImmutableMapBase<K, V> extends AbstractMap<K, V> {
    private transient ImmutableSetBase<Map.Entry<K, V>> entrySet;
    private transient ImmutableSetBase<K> keySet;
    private transient Collection<V> values;

    public abstract ImmutableSetBase<Map.Entry<K, V>> createEntrySet();

    public abstract ImmutableSetBase<K> createKeySet();

    public abstract ImmutableCollectionBase createValues();

    public abstract void finalizeMap();

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The first call builds the view and stores it. Later calls return that same object, so
        // createEntrySet is not called again.
        if (entrySet == null) {
            entrySet = createEntrySet();
        }
        return entrySet;
    }

    @Override
    public Set<K> keySet() {
        if (keySet == null) {
            keySet = createKeySet();
        }
        return keySet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<V> values() {
        if (values == null) {
            values = (Collection<V>) createValues();
        }
        return values;
    }
}
