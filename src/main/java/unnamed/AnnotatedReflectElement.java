/*
 * Gives elements that wrap a reflected Java type annotation lookup by name, plus equality, hashing
 * and printing that all derive from getJavaType, so instances of different subclasses compare
 * equal when their types are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class AnnotatedReflectElement implements Annotations {
    public abstract Type getJavaType();

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Returns the first annotation in iteration order whose class id converts to fqName, or
        // null when none matches; a null class id gives a null name, which can never equal the
        // checked non-null fqName.
        Iterator iterator = ((Iterable) getAnnotations()).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ClassId classId = ((AnnotationDescriptor) next).getClassId();
            Object name = classId != null ? classId.asFqName() : null;
            if (Intrinsics.areEqual(name, fqName)) {
                return (AnnotationDescriptor) next;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof AnnotatedReflectElement) && Intrinsics.areEqual(getJavaType(), ((AnnotatedReflectElement) obj).getJavaType())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getJavaType().hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + getJavaType();
    }
}
