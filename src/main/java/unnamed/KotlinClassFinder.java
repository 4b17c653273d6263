/*
 * Declares a lookup contract with three calls: notify that a fully qualified name was found, find
 * a Kotlin class by FqName, and find class file data for a Request. Request is a value object
 * built from a class id, previously found content and outer class info. Its equals, hashCode and
 * toString all cover those three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public interface KotlinClassFinder {
    void onClassFound(FqName fqName);

    KotlinClassResult findKotlinClass(FqName fqName);

    ClassFileData findClassData(Request request);

    public final class Request {
        public final ClassId classId;
        public final byte[] previouslyFoundClassFileContent;
        public final OuterClassInfo outerClass;

        public Request(ClassId classId, OuterClassInfo outerClass, int mask) {
            // When bit 4 of mask is set, the outerClass argument is ignored and null is stored
            // instead.
            OuterClassInfo resolvedOuterClass = (mask & 4) != 0 ? null : outerClass;
            this.classId = classId;
            // Always null when built through this constructor.
            this.previouslyFoundClassFileContent = null;
            this.outerClass = resolvedOuterClass;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            Request other = (Request) obj;
            if (!Intrinsics.areEqual(classId, other.classId)) {
                return false;
            }
            if (!Intrinsics.areEqual(previouslyFoundClassFileContent, other.previouslyFoundClassFileContent)) {
                return false;
            }
            if (!Intrinsics.areEqual(outerClass, other.outerClass)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines classId, the array contents and outerClass with multiplier 31; each null
            // field contributes 0.
            int result = classId.hashCode() * 31;
            byte[] content = this.previouslyFoundClassFileContent;
            int hash = (result + (content == null ? 0 : Arrays.hashCode(content))) * 31;
            OuterClassInfo outer = this.outerClass;
            return hash + (outer != null ? outer.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Request(classId=" + classId + ", previouslyFoundClassFileContent=" + Arrays.toString(previouslyFoundClassFileContent) + ", outerClass="
                    + outerClass + ")";
        }
    }
}
