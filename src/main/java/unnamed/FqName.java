/*
 * Derives related names with plain string operations. parent and shortName split at the last dot,
 * child adds one segment, and startsWith matches whole segments only.
 */
package unnamed;

/** A dot-separated fully qualified name; the root name is empty. */
public final class FqName {
    public static final FqName ROOT = new FqName("");

    public final String fqName;

    public FqName(String fqName) {
        this.fqName = fqName;
    }

    public String asString() {
        return fqName;
    }

    public boolean isRoot() {
        return fqName.isEmpty();
    }

    public Name shortName() {
        // With no dot, lastIndexOf returns -1 and the whole string is taken: "a.b.c" gives "c",
        // and "abc" gives "abc".
        return Name.identifier(fqName.substring(fqName.lastIndexOf('.') + 1));
    }

    public FqName parent() {
        int dot = fqName.lastIndexOf('.');
        // The parent of a single segment is ROOT, and ROOT's own parent is also ROOT.
        return dot < 0 ? ROOT : new FqName(fqName.substring(0, dot));
    }

    public FqName child(Name name) {
        return new FqName(isRoot() ? name.asString() : fqName + "." + name.asString());
    }

    public boolean startsWith(FqName prefix) {
        if (prefix.isRoot() || fqName.equals(prefix.fqName)) {
            return true;
        }
        // The added dot stops "a.bc" from matching the prefix "a.b".
        return fqName.startsWith(prefix.fqName + ".");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && fqName.equals(((FqName) o).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return isRoot() ? "<root>" : fqName;
    }
}
