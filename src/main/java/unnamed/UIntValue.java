/*
 * Constant for an unsigned int stored as a signed Integer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
public final class UIntValue extends ConstantValue<Integer> {
    public UIntValue(int value) {
        super(value);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        ClassDescriptor uIntClass = FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.uInt);
        // Looks up the UInt class across the module's dependencies and uses its default type; when
        // it cannot be found, an error type of kind NOT_FOUND_UNSIGNED_TYPE named UInt is returned
        // instead.
        SimpleType type = uIntClass != null ? uIntClass.getDefaultType() : null;
        return type == null ? ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt") : type;
    }

    @Override
    public final String toString() {
        // Prints the signed stored value; for example, the bits of 4294967295 are stored as -1 and
        // print as -1.toUInt(), which converts back to 4294967295.
        int intValue = ((Number) getValue()).intValue();
        return intValue + ".toUInt()";
    }
}
