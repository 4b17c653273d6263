/*
 * Compile-time constant wrapping a short; its type is the SHORT primitive type from the module's
 * built-ins.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ShortValue extends ConstantValue {
    public ShortValue(short value) {
        super(value);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        ModuleBuiltIns builtIns = module.getBuiltIns();
        builtIns.getClass();
        KotlinTypeBase s = builtIns.getPrimitiveType(PrimitiveType.SHORT);
        // A null primitive type is first reported through reportNull, then throw null raises a
        // NullPointerException.
        if (s == null) {
            ModuleBuiltIns.reportNull(57);
            throw null;
        }
        return s;
    }

    @Override
    public final String toString() {
        // The value is printed as an int followed by a suffix, so 5 becomes "5.toShort()".
        return ((Number) this.value).intValue() + ".toShort()";
    }
}
