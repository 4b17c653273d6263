/*
 * An Incomplete job state that wraps a NodeList, reports itself inactive and returns the same list
 * it was built with.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

public final class DelegateWrapper implements Incomplete {
   public final NodeList delegate;

   public DelegateWrapper(NodeList delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean isActive() {
      // Always false: the wrapped list is not active yet.
      return false;
   }

   @Override
   public final NodeList getList() {
      return this.delegate;
   }

   @Override
   public final String toString() {
      // Uses Object's default class-name-and-hash text rather than describing the list.
      return super.toString();
   }
}
