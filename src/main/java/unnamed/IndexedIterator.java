/*
 * Walks a List by position, checking the list's current size on every call. Elements added during
 * iteration are therefore still reached.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    public final List list;
    public int index;

    public IndexedIterator(List indexedList) {
        this.list = indexedList;
        this.index = 0;
    }
    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }
    @Override
    public final Object next() {
        List indexedList = this.list;
        // For a two-element list, the third call finds index 2 and throws "Out of bounds index:
        // 2".
        if (this.index >= indexedList.size()) {
            throw new NoSuchElementException("Out of bounds index: " + this.index);
        }
        int i2 = this.index;
        this.index = i2 + 1;
        return indexedList.get(i2);
    }
}
