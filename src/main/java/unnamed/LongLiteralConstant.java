/*
 * Constant holding a long value, typed as the module's built-in Long.
 */
package unnamed;

public final class LongLiteralConstant
extends ConstantValue {
    public LongLiteralConstant(long l) {
        super(l);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor moduleDescriptor) {
        ModuleBuiltIns builtIns = moduleDescriptor.getBuiltIns();
        return builtIns.getPrimitiveKotlinType(PrimitiveType.LONG);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(((Number)this.value).longValue());
        // The value is printed with a ".toLong()" suffix, so 5 gives "5.toLong()".
        stringBuilder.append(".toLong()");
        return stringBuilder.toString();
    }
}
