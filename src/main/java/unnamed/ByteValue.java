/*
 * Wraps a byte constant so that it reports the module's built-in Byte type and prints in Kotlin
 * literal form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ByteValue extends ConstantValue {
    public ByteValue(byte b) {
        super(b);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        ModuleBuiltIns moduleBuiltIns = moduleDescriptor.getBuiltIns();
        moduleBuiltIns.getClass();
        KotlinTypeBase byteType = moduleBuiltIns.getPrimitiveKotlinType(PrimitiveType.BYTE);
        if (byteType != null) {
            return byteType;
        }
        ModuleBuiltIns.reportNull(56);
        throw null;
    }

    @Override
    public final String toString() {
        // The byte is widened to int before the suffix is added, so a stored -1 prints as
        // "-1.toByte()".
        return ((Number) this.value).intValue() + ".toByte()";
    }
}
