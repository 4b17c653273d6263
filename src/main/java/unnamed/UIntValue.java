package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class UIntValue extends ConstantValue {
    public UIntValue(int value) {
        super(value);
    }

    /**
     * If the module cannot resolve UInt, an error type is returned instead, so the result is never
     * null.
     */
    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        ClassDescriptor2 uIntClass = ClassLookup.findClassAcrossModuleDependencies(module, BuiltInNames.Ids.uInt);
        KotlinTypeBase type = uIntClass != null ? uIntClass.getDefaultType() : null;
        return type == null ? ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt") : type;
    }

    /**
     * The signed int is printed, e.g. 5 gives "5.toUInt()" and -1 gives "-1.toUInt()".
     */
    @Override
    public final String toString() {
        int intValue = ((Number) value).intValue();
        return intValue + ".toUInt()";
    }
}
