/*
 * Pools values grouped by key, linking the groups in a circular doubly linked list around a
 * sentinel and indexing them by key in a HashMap. a(key) pulls a group to the front, b(key, value)
 * puts a new group at the back, and c() takes from the back first, so recently requested keys lose
 * their values last.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends PooledKey, V> {
    // sentinel of the circular list; d points to the previous entry, c to the next
    public final a<K, V> a = new a<>();
    /**
     * A key appears here exactly when its entry is linked in the list; c() removes both together.
     */
    public final HashMap b = new HashMap<>();

    // moves the entry of the key to the front and takes one of its values
    public final V a(K key) {
        HashMap hashMap = this.b;
        a entry = (a) hashMap.get(key);
        if (entry == null) {
            entry = new a<>(key);
            hashMap.put(key, entry);
        } else {
            // An equal key is already stored, so the caller's key is released and the stored one
            // is kept; b does the same.
            key.release();
        }
        // For a new entry, d and c still point to itself, so this unlink does nothing and the same
        // steps serve both cases.
        a prev = entry.d;
        prev.c = entry.c;
        entry.c.d = prev;
        entry.d = a;
        entry.c = a.c;
        entry.c.d = entry;
        entry.d.c = entry;
        ArrayList values = entry.b;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object value;
        if (size > 0) {
            ArrayList entryValues = entry.b;
            size--;
            // Values come out last-in first-out within a group: after b(k,x) and then b(k,y), a(k)
            // returns y. An empty group returns null but stays linked.
            value = entryValues.remove(size);
        } else {
            value = null;
        }
        return (V) value;
    }

    // adds the value; a new key is linked in at the back
    public final void b(K key, V value) {
        HashMap hashMap = this.b;
        a entry = (a) hashMap.get(key);
        if (entry == null) {
            entry = new a<>(key);
            a prev = entry.d;
            prev.c = entry.c;
            entry.c.d = prev;
            a<K, V> head = a;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            hashMap.put(key, entry);
        } else {
            key.release();
        }
        if (entry.b == null) {
            entry.b = new ArrayList<>();
        }
        entry.b.add(value);
    }

    // takes a value starting from the back, unlinking groups that are empty
    public final V c() {
        a<K, V> head = a;
        a entry = head.d;
        while (true) {
            boolean equals = entry.equals(head);
            Object value = null;
            if (equals) {
                return null;
            }
            ArrayList values = entry.b;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                ArrayList entryValues = entry.b;
                size--;
                value = entryValues.remove(size);
            }
            // A group emptied by this call stays linked until a later call finds it empty.
            if (value != null) {
                return (V) value;
            }
            a prev = entry.d;
            prev.c = entry.c;
            entry.c.d = prev;
            Object key = entry.a;
            this.b.remove(key);
            ((PooledKey) key).release();
            // The unlinked entry still holds its d link, so the walk continues toward the front.
            entry = entry.d;
        }
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        a<K, V> head = a;
        a entry = head.c;
        boolean hasEntries = false;
        while (!entry.equals(head)) {
            sb.append('{');
            sb.append(entry.a);
            sb.append(':');
            ArrayList values = entry.b;
            sb.append(values != null ? values.size() : 0);
            sb.append("}, ");
            entry = entry.c;
            hasEntries = true;
        }
        if (hasEntries) {
            // Drops the trailing comma and space, giving for example GroupedLinkedMap( {k1:2},
            // {k2:0} ), listed front to back.
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    public static final class a<K, V> {
        public ArrayList b;
        public a<K, V> d = this;
        public a<K, V> c = this;
        public final K a;

        public a() {
            this(null);
        }

        public a(K key) {
            a = key;
        }
    }
}
