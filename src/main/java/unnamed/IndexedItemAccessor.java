/*
 * Iterator over an IndexedContainer that fetches each position through the container's itemAt.
 */
package unnamed;

public final class IndexedItemAccessor extends IndexedContainer<Object, Object>.ItemIterator<Object> {
    public final IndexedContainer outer;

    public IndexedItemAccessor(IndexedContainer container) {
        container.super();
        this.outer = container;
    }

    @Override
    public final Object elementAt(int i) {
        return outer.itemAt(i);
    }
}
