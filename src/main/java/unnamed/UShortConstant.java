/*
 * Holds a UShort constant in a signed Java short for Kotlin's constant evaluation. getType looks
 * up kotlin.UShort across the module's dependencies and returns its default type, or an error type
 * of kind NOT_FOUND_UNSIGNED_TYPE when the class cannot be found.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class UShortConstant extends ConstantValue<Short> {
    public UShortConstant(short s) {
        super(Short.valueOf(s));
    }

    @Override
    public final KotlinType getType(ModuleDescriptor moduleInfo) {
        Intrinsics.checkNotNullParameter(moduleInfo, "module");
        KotlinType typeRef = null;
        ClassDescriptor classInfo = FindClassInModuleKt.findClassAcrossModuleDependencies(moduleInfo, StandardNames.FqNames.uShort);
        if (classInfo != null) {
            typeRef = classInfo.getDefaultType();
        }
        return typeRef == null ? ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort") : typeRef;
    }

    @Override
    public final String toString() {
        // Prints the signed stored value: a short holding 5 prints "5.toUShort()", and the bit
        // pattern of 40000, stored as -25536, prints "-25536.toUShort()".
        return ((Number) getValue()).intValue() + ".toUShort()";
    }
}
