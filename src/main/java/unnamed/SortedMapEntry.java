/*
 * Holds one key-value pair of a SmallSortedMap, keeping a reference to its owning map so value
 * writes can be checked. Equality and hash code follow the Map.Entry contract, so an entry equals
 * any Map.Entry with the same key and value, while compareTo orders entries by key alone.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SmallSortedMap owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SmallSortedMap owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
    }

    public Object getKey() {
      return this.key;
    }

    public Object getValue() {
      return this.value;
    }

    public Object setValue(Object newValue) {
      // The owner is asked first, so if checkMutable throws, the old value stays in place.
      this.owner.checkMutable();
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Map.Entry)) {
        return false;
      } else {
        Map.Entry other = (Map.Entry)o;
        return (this.key == null ? other.getKey() == null : this.key.equals(other.getKey())) && (this.value == null ? other.getValue() == null : this.value.equals(other.getValue()));
      }
    }

    public int hashCode() {
      int keyHash = this.key == null ? 0 : this.key.hashCode();
      int valueHash = this.value == null ? 0 : this.value.hashCode();
      // XOR of the two hashes as Map.Entry requires; a null key or value counts as 0.
      return keyHash ^ valueHash;
    }

    public String toString() {
      return String.valueOf(this.key) + "=" + String.valueOf(this.value);
    }

  @Override
  public int compareTo(Object other) {
    // Only another SortedMapEntry can be compared; any other type throws ClassCastException and a
    // null key throws NullPointerException. Entries with equal keys compare as 0 even when their
    // values differ and equals returns false.
    SortedMapEntry entry = (SortedMapEntry) other;
    return this.key.compareTo(entry.key);
  }
}
