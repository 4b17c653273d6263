/*
 * Presents the common elements of two sets as a read-only view without copying them. Every query
 * is worked out from both sets at call time, so later changes to either set show up here at once.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class IntersectionSet extends SetHelpers.ComputedView<Object> {
    public final Set first;
    public final Set second;

    public IntersectionSet(Set elementSet, Set elementSet2) {
        this.first = elementSet;
        this.second = elementSet2;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(@CheckForNull Object obj) {
        // An element belongs to the view only when both sets contain it.
        return this.first.contains(obj) && this.second.contains(obj);
    }

    @Override // unnamed.SetHelpers.ComputedView, java.util.Set, java.util.Collection
    public final boolean containsAll(Collection<?> collection) {
        return this.first.containsAll(collection) && this.second.containsAll(collection);
    }

    @Override // unnamed.SetHelpers.ComputedView, java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        // The view is empty exactly when the two sets share no element.
        return Collections.disjoint(this.second, this.first);
    }

    @Override // unnamed.SetHelpers.ComputedView, java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        // Walks the first set and counts the elements the second set also has, so each call costs
        // a full pass. For example, with first {1,2,3} and second {2,3,4} the count is 2.
        Iterator it = this.first.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (this.second.contains(it.next())) {
                i++;
            }
        }
        return i;
    }
}
