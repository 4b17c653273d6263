/*
 * Immutable map that stores its entries in one flat array, with the key of entry i at index 2i and
 * its value at 2i+1, plus an optional open-addressing hash table of key indexes. get probes that
 * table, which is a byte[], short[] or int[]. Single-entry maps skip the table and compare the one
 * key directly. The key, value and entry views wrap the same array, using an offset of 0 or 1, so
 * none of them copies the entries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class RegularImmutableMap<K, V> extends ImmutableMapBase<K, V> {
    /**
     * With a null table, an empty array and size 0, every get on this instance returns null,
     * because size is not 1 and there is no table to probe.
     */
    public static final RegularImmutableMap EMPTY = new RegularImmutableMap<>(null, new Object[0], 0);
    @CheckForNull
    public final transient Object hashTable;
    /**
     * Entries are packed as key,value pairs: entry 2 has its key at index 4 and its value at index
     * 5.
     */
    public final transient Object[] keyValueTable;
    public final transient int size;

    public RegularImmutableMap(@CheckForNull Object hashTable, Object[] keyValueTable, int size) {
        this.hashTable = hashTable;
        this.keyValueTable = keyValueTable;
        this.size = size;
    }

    /**
     * This builds the exception but does not throw it. index points at the earlier key, and index
     * ^ 1 flips the lowest bit to reach that key's value, so 6 gives 7.
     */
    public static IllegalArgumentException duplicateKeyException(Object key, Object value, Object[] keyValueTable, int index) {
        String keyText = String.valueOf(key);
        String valueText = String.valueOf(value);
        String otherKeyText = String.valueOf(keyValueTable[index]);
        String otherValueText = String.valueOf(keyValueTable[index ^ 1]);
        // 39 is the length of the fixed text: 32 for "Multiple entries with same key: ", plus "=",
        // " and " and "=". For keys "a" with values 1 and 2, the capacity is 43, which exactly
        // fits "Multiple entries with same key: a=1 and a=2".
        int capacity = keyText.length() + 39;
        capacity = valueText.length() + capacity;
        capacity = otherKeyText.length() + capacity;
        capacity = otherValueText.length() + capacity;
        String message = new StringBuilder(capacity).append("Multiple entries with same key: ").append(keyText).append("=")
                .append(valueText).append(" and ").append(otherKeyText).append("=").append(otherValueText).toString();
        return new IllegalArgumentException(message);
    }

    @Override
    public final RegularImmutableMap.EntrySet createEntrySet() {
        int size = this.size;
        Object[] keyValueTable = this.keyValueTable;
        return new RegularImmutableMap.EntrySet<>(this, keyValueTable, size);
    }

    @Override
    public final KeySet createKeySet() {
        int size = this.size;
        Object[] keyValueTable = this.keyValueTable;
        // Offset 0 makes the list read the even slots, which hold the keys.
        KeyValueList list = new KeyValueList(keyValueTable, 0, size);
        return new KeySet<>(this, list);
    }

    @Override
    public final KeyValueList createValues() {
        int size = this.size;
        Object[] keyValueTable = this.keyValueTable;
        // Offset 1 makes the list read the odd slots, which hold the values.
        return new KeyValueList(keyValueTable, 1, size);
    }

    @Override
    public final void finalizeMap() {}

    @Override
    @CheckForNull
    public final V get(@CheckForNull Object key) {
        Object value;
        found: {
            notFound: {
                // A null key can never match, so it goes straight to the miss path.
                if (key != null) {
                    Object[] keyValueTable = this.keyValueTable;
                    // With one entry, no table is consulted and the key is compared directly with
                    // slot 0.
                    if (size == 1) {
                        Object onlyKey = keyValueTable[0];
                        // Slot 0 must hold a key here; a null throws NullPointerException rather
                        // than counting as a miss.
                        Objects.requireNonNull(onlyKey);
                        if (onlyKey.equals(key)) {
                            value = keyValueTable[1];
                            Objects.requireNonNull(value);
                            break found;
                        }
                    } else {
                        Object hashTable = this.hashTable;
                        if (hashTable != null) {
                            // The hash table holds key indexes in the narrowest array type that fits the map
                            if (hashTable instanceof byte[]) {
                                byte[] table = (byte[]) hashTable;
                                // Masking with length - 1 keeps the probe index in range only when
                                // the table length is a power of two, and these lookups rely on
                                // that.
                                int mask = table.length - 1;
                                // The smeared hash picks the starting bucket, and probing then
                                // moves forward one bucket at a time, wrapping via the mask.
                                int bucket = HashUtils.smear(key.hashCode());
                                while (true) {
                                    bucket &= mask;
                                    // & 0xff turns the signed byte into 0..255, so a stored byte
                                    // of -2 reads as index 254. The value 255 (byte -1) marks an
                                    // empty bucket, which ends the probe as a miss.
                                    int keyIndex = table[bucket] & 0xff;
                                    if (keyIndex == 255) {
                                        break notFound;
                                    }
                                    // The table stores the key's array index, so the matching
                                    // value sits at keyIndex ^ 1.
                                    if (key.equals(keyValueTable[keyIndex])) {
                                        value = keyValueTable[keyIndex ^ 1];
                                        break found;
                                    }
                                    // The loop ends only on an empty bucket or a match, so the
                                    // table must contain at least one empty bucket.
                                    bucket++;
                                }
                            }
                            if (hashTable instanceof short[]) {
                                short[] table = (short[]) hashTable;
                                int mask = table.length - 1;
                                int bucket = HashUtils.smear(key.hashCode());
                                while (true) {
                                    bucket &= mask;
                                    // & 0xffff maps the signed short to 0..65535, and 65535 marks
                                    // an empty bucket.
                                    int keyIndex = table[bucket] & 0xffff;
                                    if (keyIndex == 65535) {
                                        break notFound;
                                    }
                                    if (key.equals(keyValueTable[keyIndex])) {
                                        value = keyValueTable[keyIndex ^ 1];
                                        break found;
                                    }
                                    bucket++;
                                }
                            }
                            // Any table that is neither byte[] nor short[] is treated as int[],
                            // where -1 marks an empty bucket.
                            int[] table = (int[]) hashTable;
                            int mask = table.length - 1;
                            int bucket = HashUtils.smear(key.hashCode());
                            while (true) {
                                bucket &= mask;
                                int keyIndex = table[bucket];
                                if (keyIndex == -1) {
                                    // Leaving the loop falls through to the shared miss path
                                    // below.
                                    break;
                                }
                                if (key.equals(keyValueTable[keyIndex])) {
                                    value = keyValueTable[keyIndex ^ 1];
                                    break found;
                                }
                                bucket++;
                            }
                        }
                    }
                }
            }
            // Every miss ends here, including a null key, a missing table or a single key that did
            // not match.
            value = null;
        }
        if (value == null) {
            return null;
        }
        return (V) value;
    }

    @Override
    public final int size() {
        return size;
    }

    public static final class KeySet<K> extends ImmutableSetBase<K> {
        public final transient ImmutableMapBase<K, ?> map;
        public final transient ImmutableListBase<K> list;

        public KeySet(ImmutableMapBase map, KeyValueList list) {
            this.map = map;
            this.list = (ImmutableListBase<K>) list;
        }

        @Override
        public final ImmutableListBase<K> asList() {
            return list;
        }

        @Override
        public final boolean contains(@CheckForNull Object object) {
            // Membership is a hash lookup rather than a list scan, and it relies on a found key
            // never having a null value.
            return map.get(object) != null;
        }

        @Override
        public final int copyIntoArray(int offset, Object[] dest) {
            return list.copyIntoArray(offset, dest);
        }

        @Override
        public final boolean isPartialView() {
            return true;
        }

        @Override
        public final Iterator iterator() {
            return unmodifiableIterator();
        }

        @Override
        public final UnmodifiableIterator<K> unmodifiableIterator() {
            // Keys are iterated in storage order, from the first pair to the last.
            return list.listIterator(0);
        }

        @Override
        public final int size() {
            // The key count always equals the map's entry count.
            return map.size();
        }
    }

    public static final class KeyValueList extends ImmutableListBase<Object> {
        public final transient Object[] keyValueTable;
        public final transient int offset;
        public final transient int size;

        public KeyValueList(Object[] keyValueTable, int offset, int size) {
            this.keyValueTable = keyValueTable;
            this.offset = offset;
            this.size = size;
        }

        @Override
        public final Object get(int index) {
            // Indexes outside 0..size-1 throw IndexOutOfBoundsException before the array is
            // touched.
            com.google.common.base.Preconditions.checkElementIndex(index, size);
            // With offset 1, index 2 reads slot 5, which holds the third value.
            int tableIndex = index * 2 + offset;
            Object element = keyValueTable[tableIndex];
            Objects.requireNonNull(element);
            return element;
        }

        @Override
        public final boolean isPartialView() {
            return true;
        }

        @Override
        public final int size() {
            return size;
        }
    }

    public static final class EntrySet<K, V> extends ImmutableSetBase<Map.Entry<K, V>> {
        public final transient ImmutableMapBase<K, V> map;
        public final transient Object[] keyValueTable;
        public final transient int keyOffset;
        public final transient int size;

        public EntrySet(ImmutableMapBase map, Object[] keyValueTable, int size) {
            this.map = map;
            this.keyValueTable = keyValueTable;
            // keyOffset is fixed at 0, so keys are read from even slots and values from odd slots.
            keyOffset = 0;
            this.size = size;
        }

        @Override
        public final boolean contains(@CheckForNull Object object) {
            boolean isEntry = object instanceof Map.Entry;
            boolean result = false;
            if (isEntry) {
                Map.Entry entry = (Map.Entry) object;
                Object key = entry.getKey();
                Object value = entry.getValue();
                // An entry matches only if its value is non-null and equals the stored value for
                // its key. A key with no mapping gets null from get, so it never matches.
                if (value != null && value.equals(map.get(key))) {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public final int copyIntoArray(int offset, Object[] dest) {
            // Copying goes through the entry list, so each copied element is a newly built entry.
            return asList().copyIntoArray(offset, dest);
        }

        @Override
        public final boolean isPartialView() {
            return true;
        }

        @Override
        public final Iterator iterator() {
            return unmodifiableIterator();
        }

        @Override
        public final UnmodifiableIterator<Map.Entry<K, V>> unmodifiableIterator() {
            return asList().listIterator(0);
        }

        @Override
        public final ImmutableListBase<Map.Entry<K, V>> createAsList() {
            return new ImmutableListBase() {
                @Override
                public final Object get(int index) {
                    RegularImmutableMap.EntrySet<K, V> entrySet = RegularImmutableMap.EntrySet.this;
                    com.google.common.base.Preconditions.checkElementIndex(index, entrySet.size);
                    // For index 1 with keyOffset 0, the key is read from slot 2 and the value from
                    // slot 3, because keyOffset ^ 1 is 1.
                    int offset = index * 2;
                    int keyOffset = entrySet.keyOffset;
                    Object[] keyValueTable = entrySet.keyValueTable;
                    Object key = keyValueTable[keyOffset + offset];
                    Objects.requireNonNull(key);
                    Object value = keyValueTable[offset + (keyOffset ^ 1)];
                    Objects.requireNonNull(value);
                    // Each call builds a new immutable entry, so repeated calls for the same index
                    // return equal but distinct objects.
                    return new AbstractMap.SimpleImmutableEntry<>(key, value);
                }

                @Override
                public final boolean isPartialView() {
                    return true;
                }

                @Override
                public final int size() {
                    return RegularImmutableMap.EntrySet.this.size;
                }
            };
        }

        @Override
        public final int size() {
            return size;
        }
    }
}
