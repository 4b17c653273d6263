/*
 * Iterates an IndexedMap's entries; each index becomes an IndexEntry view bound to that map and
 * position.
 */
package unnamed;

import java.util.Map;

public final class EntryIterator extends IndexedMap<Object, Object>.IndexIterator<Map.Entry<Object, Object>> {

   public final IndexedMap map;

   public EntryIterator(IndexedMap map) {
      map.super();
      this.map = map;
   }

   @Override
   public final Map.Entry<Object, Object> elementAt(int index) {
      return this.map.new IndexEntry(index);
   }
}
