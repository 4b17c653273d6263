/*
 * Holds a MessageLite value, and its equals, hashCode and toString all delegate to that message
 * through getValue2. Two nested helpers let map entries hold LazyField values. EntryIterator wraps
 * each entry whose value is a LazyField in a LazyEntry. LazyEntry returns the field's message from
 * getValue and swaps in a new message in setValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class LazyField extends LazyFieldBase {
    public final MessageLite getValue2() {
        if(this.value == null) {
            synchronized(this) {
                if(this.value == null) {
                    this.value = null;
                }
            }
        }

        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Delegates to the held message, so value must be non-null when equals, hashCode or
        // toString is called.
        return this.getValue2().equals(other);
    }

    @Override
    public int hashCode() {
        return this.getValue2().hashCode();
    }

    @Override
    public String toString() {
        return this.getValue2().toString();
    }

    // Wraps entries whose value is a LazyField so that callers see the resolved message.
    public static final class EntryIterator<K> implements Iterator {
        public final Iterator<Map.Entry<K, Object>> iterator;

        public EntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
            this.iterator = iterator;
        }

        @Override
        public final boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public final Object next() {
            Map.Entry entry = this.iterator.next();
            // Entries with any other value pass through as they are, so callers see messages
            // instead of LazyField objects.
            return entry.getValue() instanceof LazyField ? new LazyEntry<>(entry) : entry;
        }

        @Override
        public final void remove() {
            this.iterator.remove();
        }
    }

    public static final class LazyEntry<K> implements Map.Entry<K, Object> {
        public final Map.Entry<K, LazyField> entry;

        public LazyEntry(Map.Entry entry) {
            this.entry = entry;
        }

        @Override
        public final K getKey() {
            return this.entry.getKey();
        }

        @Override
        public final Object getValue() {
            LazyField field = this.entry.getValue();
            // A null field reads as a null value, with no message lookup.
            if (field == null) {
                return null;
            }
            return field.getValue2();
        }

        @Override
        public final Object setValue(Object newValue) {
            // Only MessageLite values are accepted, and anything else throws
            // IllegalArgumentException. Storing a value marks the field modified and returns the
            // previous message.
            if (!(newValue instanceof MessageLite)) {
                throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
            }
            LazyFieldBase field = this.entry.getValue();
            MessageLite message = (MessageLite) newValue;
            MessageLite previous = field.value;
            field.value = message;
            field.modified = true;
            return previous;
        }
    }
}
