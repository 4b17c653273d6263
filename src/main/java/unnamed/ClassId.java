/*
 * Identifies a class by its package name, its name inside that package and a local flag. topLevel
 * builds an id from a dotted name, and fromString builds one from a slash-separated string, which
 * asString writes back. equals and hashCode both use all three fields.
 */
package unnamed;

/** A class's package plus its name relative to the package (nested names joined by dots). */
public final class ClassId {
    public final FqName packageFqName;
    public final FqName relativeClassName;
    public final boolean local;

    public ClassId(FqName packageFqName, FqName relativeClassName, boolean local) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.local = local;
    }

    public ClassId(FqName packageFqName, Name topLevelName) {
        this(packageFqName, new FqName(topLevelName.asString()), false);
    }

    public static ClassId topLevel(FqName fqName) {
        return new ClassId(fqName.parent(), fqName.shortName());
    }

    /** Parses "pkg/sub/Outer.Inner"; the package is separated by slashes. */
    public static ClassId fromString(String string, boolean local) {
        // With "a/b/Outer.Inner", slash is 3, so the package is "a.b" and the relative name is
        // "Outer.Inner". With no slash, slash is -1, the package string is empty and substring(0)
        // keeps the whole input as the relative name.
        int slash = string.lastIndexOf('/');
        String pkg = slash < 0 ? "" : string.substring(0, slash).replace('/', '.');
        return new ClassId(new FqName(pkg), new FqName(string.substring(slash + 1)), local);
    }

    public FqName getPackageFqName() {
        return packageFqName;
    }

    public FqName getRelativeClassName() {
        return relativeClassName;
    }

    public Name getShortClassName() {
        return relativeClassName.shortName();
    }

    public FqName asFqName() {
        return packageFqName.isRoot() ? relativeClassName : new FqName(packageFqName.asString() + "." + relativeClassName.asString());
    }

    public String asString() {
        // In the root package no separator is written; otherwise "a.b" and "Outer.Inner" give
        // "a/b/Outer.Inner".
        return packageFqName.isRoot() ? relativeClassName.asString() : packageFqName.asString().replace('.', '/') + "/" + relativeClassName.asString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassId)) {
            return false;
        }
        ClassId other = (ClassId) o;
        return packageFqName.equals(other.packageFqName) && relativeClassName.equals(other.relativeClassName) && local == other.local;
    }

    @Override
    public int hashCode() {
        return (packageFqName.hashCode() * 31 + relativeClassName.hashCode()) * 31 + Boolean.hashCode(local);
    }

    @Override
    public String toString() {
        // A root-package id gets a leading slash here, which asString leaves off.
        return packageFqName.isRoot() ? "/" + asString() : asString();
    }
}
