/*
 * Live view of a backing collection that shows only the elements a predicate accepts. Reads such
 * as iteration, size, contains and isEmpty walk the backing collection and test elements on every
 * call, so nothing is cached and changes to the backing collection show through at once. Writes go
 * straight to the backing collection: additions must pass the predicate or throw
 * IllegalArgumentException, and removals touch only accepted elements.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

import com.google.common.base.Predicate;

public class FilteredCollection<E> extends AbstractCollection<E> {
   public final Collection<E> unfiltered;
   public final Predicate<? super E> predicate;

   /**
    * Collects the filtered elements through iterator into a list and returns that list's array, so
    * the view's size need not be known in advance.
    */
   @Override
   public final Object[] toArray() {
      Iterator iterator = this.iterator();
      ArrayList list = new ArrayList();

      while(iterator.hasNext()) {
         list.add(iterator.next());
      }

      return list.toArray();
   }

   @Override
   public final <T> T[] toArray(T[] array) {
      Iterator<E> iterator = this.iterator();
      ArrayList<Object> list = new ArrayList<>();

      while(iterator.hasNext()) {
         list.add(iterator.next());
      }

      return list.toArray(array);
   }

   public FilteredCollection(Collection<E> unfiltered, Predicate<? super E> predicate) {
      this.unfiltered = unfiltered;
      this.predicate = predicate;
   }

   @Override
   public final boolean add(E element) {
      if (this.predicate.apply(element)) {
         return this.unfiltered.add(element);
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Checks every element before adding any, so one rejected element throws
    * IllegalArgumentException and leaves the backing collection unchanged.
    */
   @Override
   public final boolean addAll(Collection<? extends E> collection) {
      Iterator iterator = collection.iterator();

      do {
         if (!iterator.hasNext()) {
            return this.unfiltered.addAll(collection);
         }

         Object element = iterator.next();
         if (!this.predicate.apply((E)element)) {
            throw new IllegalArgumentException();
         }
      } while(true);
   }

   /**
    * Removes from the backing collection only the elements the predicate accepts; the rest stay.
    * Random-access lists are compacted in place rather than removed from one at a time.
    */
   @Override
   public final void clear() {
      Iterable unfiltered = this.unfiltered;
      boolean randomAccess = unfiltered instanceof RandomAccess;
      Predicate<? super E> predicate = this.predicate;
      if (randomAccess && unfiltered instanceof List) {
         List list = (List) unfiltered;
         predicate.getClass();
         // compact the kept elements to the front, then cut off the tail
         int to = 0;
         // Example: [a1, b, a2, c] with a predicate accepting a1 and a2 moves b to 0 and c to 1,
         // ends with to = 2, and clearing the sublist leaves [b, c].
         for (int from = 0; from < list.size(); from++) {
            Object element = list.get(from);
            if (!predicate.apply((E) element)) {
               if (from > to) {
                  try {
                     list.set(to, element);
                  } catch (UnsupportedOperationException | IllegalArgumentException e) {
                     IterablesHelper.removeRemainingMatches(list, predicate, to, from);
                     return;
                  }
               }
               to++;
            }
         }
         list.subList(to, list.size()).clear();
      } else {
         Iterator iterator = unfiltered.iterator();
         predicate.getClass();
         while (iterator.hasNext()) {
            if (predicate.apply((E) iterator.next())) {
               iterator.remove();
            }
         }
      }
   }

   /**
    * A backing collection that rejects the element's type or null counts as not containing it.
    * Only a found element is then tested against the predicate.
    */
   @Override
   public final boolean contains(@CheckForNull Object element) {
      Collection<E> unfiltered = this.unfiltered;
      unfiltered.getClass();
      boolean found = false;
      try {
         found = unfiltered.contains(element);
      } catch (ClassCastException | NullPointerException e) {
      }
      if (!found) {
         return false;
      } else {
         return this.predicate.apply((E)element);
      }
   }

   /**
    * Returns true for an empty argument and stops at the first element not in the view.
    */
   @Override
   public final boolean containsAll(Collection<?> collection) {
      Iterator iterator = collection.iterator();

      do {
         if (!iterator.hasNext()) {
            return true;
         }
      } while(this.contains(iterator.next()));

      return false;
   }

   /**
    * Stops at the first accepted element. The view is empty only when no backing element passes.
    */
   @Override
   public final boolean isEmpty() {
      Iterator<E> iterator = this.unfiltered.iterator();
      Predicate<? super E> predicate = this.predicate;
      if (predicate == null) {
         throw new NullPointerException("predicate");
      }
      int matchIndex = -1;
      int index = 0;
      while (iterator.hasNext()) {
         if (predicate.apply(iterator.next())) {
            matchIndex = index;
            break;
         }
         index++;
      }
      return matchIndex == -1;
   }

   @Override
   public final Iterator<E> iterator() {
      Iterator<E> iterator = this.unfiltered.iterator();
      iterator.getClass();
      Predicate<? super E> predicate = this.predicate;
      predicate.getClass();
      return com.google.common.collect.Iterators.filter(iterator, predicate);
   }

   /**
    * An element present in the backing collection but rejected by the predicate is not in the
    * view, so it stays and false is returned.
    */
   @Override
   public final boolean remove(@CheckForNull Object element) {
      return this.contains(element) && this.unfiltered.remove(element);
   }

   /**
    * Removes only elements that both pass the predicate and appear in the argument. Rejected
    * backing elements are never touched.
    */
   @Override
   public final boolean removeAll(Collection<?> collection) {
      Iterator<E> iterator = this.unfiltered.iterator();
      boolean changed = false;
      while (iterator.hasNext()) {
         E element = iterator.next();
         if (this.predicate.apply(element) && collection.contains(element)) {
            iterator.remove();
            changed = true;
         }
      }

      return changed;
   }

   /**
    * Removes passing elements that are absent from the argument. Rejected elements stay even when
    * the argument lacks them.
    */
   @Override
   public final boolean retainAll(Collection<?> collection) {
      Iterator<E> iterator = this.unfiltered.iterator();
      boolean changed = false;
      while (iterator.hasNext()) {
         E element = iterator.next();
         if (this.predicate.apply(element) && !collection.contains(element)) {
            iterator.remove();
            changed = true;
         }
      }

      return changed;
   }

   /**
    * Counts with a full pass on each call, so the cost grows with the backing collection.
    */
   @Override
   public final int size() {
      int count = 0;
      Iterator<E> iterator = this.unfiltered.iterator();

      while(iterator.hasNext()) {
         E element = iterator.next();
         if (this.predicate.apply(element)) {
            ++count;
         }
      }

      return count;
   }
}
