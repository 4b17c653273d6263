package unnamed;

public final class UShortConstant extends ConstValue {
    public UShortConstant(short s) {
        super(Short.valueOf(s));
    }

    @Override // unnamed.ConstValue
    public final TypeRef getType(ModuleInfo moduleInfo) {
        KotlinChecks.checkParameter(moduleInfo, "module");
        TypeRef typeRef = null;
        ClassInfo classInfo = ClassLookup.findClass(moduleInfo, StandardIds.Names.uShort);
        if (classInfo != null) {
            typeRef = classInfo.getDefaultType();
        }
        // Returns an error type instead of null when the module has no UShort class.
        return typeRef == null ? ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UShort") : typeRef;
    }

    @Override
    public final String toString() {
        // Prints the signed short, so a stored -1 shows as -1.toUShort(), not 65535.
        return ((Number) this.value).intValue() + ".toUShort()";
    }
}
