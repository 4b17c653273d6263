/*
 * Adapts an ArrayStore to the MapCollections view callbacks by treating each stored element as
 * both key and value. Lookups, insertion and removal are passed to the store, and the map-only
 * operations colGetMap and colSetValue throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapView extends MapCollections<Object, Object> {
    public final ArrayStore node;

    public ArrayMapView(ArrayStore arrayStore) {
        this.node = arrayStore;
    }

    @Override
    public final void colClear() {
        this.node.clear();
    }

    @Override
    public final Object colGetEntry(int i, int i2) {
        // The second index, which would choose key or value, is ignored, so both give the same
        // stored element.
        return this.node.array[i];
    }

    @Override
    public final Map<Object, Object> colGetMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final int colGetSize() {
        return this.node.size;
    }

    @Override
    public final int colIndexOfKey(Object obj) {
        return this.node.indexOf(obj);
    }

    @Override
    public final int colIndexOfValue(Object obj) {
        return this.node.indexOf(obj);
    }

    @Override
    public final void colPut(Object obj, Object obj2) {
        // Only the key is stored and the value argument is dropped.
        this.node.add(obj);
    }

    @Override
    public final void colRemoveAt(int i) {
        this.node.removeAt(i);
    }

    @Override
    public final Object colSetValue(int i, Object obj) {
        throw new UnsupportedOperationException("not a map");
    }
}
