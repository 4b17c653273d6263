/*
 * An immutable value object naming an encoding. Its equality, hash and text form all come from the
 * non-null name alone.
 */
package unnamed;

public final class EncodingName {
    public final String name;

    public EncodingName(String str) {
        // Rejecting null here lets equals and hashCode dereference name without checks.
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncodingName)) {
            return false;
        }
        return this.name.equals(((EncodingName) obj).name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, which keeps this consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
