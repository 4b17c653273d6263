/*
 * An immutable key made of an int index and a status, fit for hash maps because equals and
 * hashCode read the same two fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Key of an EntryCache entry: an index and a status.
 */
public final class EntryKey {
    public final int index;
    public final Status2 status;

    public EntryKey(int index, Status2 status) {
        this.index = index;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EntryKey)) {
            return false;
        }
        EntryKey other = (EntryKey) obj;
        // Objects.equals makes two null statuses equal.
        return index == other.index && Objects.equals(status, other.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(index, status);
    }
}
