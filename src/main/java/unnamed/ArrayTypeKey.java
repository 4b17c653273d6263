/*
 * Describes an array type as an element class id plus a nesting depth, with equality and hashing
 * by value so it can serve as a map key. toString spells the type out as nested generic arrays
 * around the element.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ArrayTypeKey {
    public final ClassId elementType;
    public final int dimensions;

    public ArrayTypeKey(ClassId elementType, int dimensions) {
        this.elementType = elementType;
        this.dimensions = dimensions;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArrayTypeKey)) {
            return false;
        }
        ArrayTypeKey other = (ArrayTypeKey) o;
        if (!Intrinsics.areEqual(this.elementType, other.elementType)) {
            return false;
        }
        return this.dimensions == other.dimensions;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the element hash with the depth, so a depth of 0 hashes the same as the element
        // id alone.
        return (this.elementType.hashCode() * 31) + this.dimensions;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // For example, dimensions 2 gives two "kotlin/Array<" prefixes, the element id, then ">>";
        // dimensions 0 yields just the element.
        for (int i = 0; i < this.dimensions; i++) {
            sb.append("kotlin/Array<");
        }
        sb.append(this.elementType);
        int i2 = this.dimensions;
        for (int i3 = 0; i3 < i2; i3++) {
            sb.append(">");
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }
}
