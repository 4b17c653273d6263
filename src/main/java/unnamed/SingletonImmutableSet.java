/*
 * Immutable set that holds exactly one element and answers every query directly from that element.
 */
package unnamed;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        this.element = obj;
    }

    @Override
    public final int hashCode() {
        // A set's hash is the sum of its elements' hashes, so with one element it is that
        // element's hash; element must not be null, since this method, contains and toString call
        // it.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleValueIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    @Override
    public final void copyIntoArray(Object[] objects) {
        // Writes only index 0, so the array needs at least one slot.
        objects[0] = this.element;
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return new SingleValueIterator(this.element);
    }
}
