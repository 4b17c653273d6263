package unnamed;

public enum UnsignedType {
    UBYTE(ClassId2.fromString("kotlin/UByte", false)),
    USHORT(ClassId2.fromString("kotlin/UShort", false)),
    UINT(ClassId2.fromString("kotlin/UInt", false)),
    ULONG(ClassId2.fromString("kotlin/ULong", false));

    public final ClassId2 classId;
    public final ClassId2 arrayClassId;
    public final Name shortClassName;

    UnsignedType(ClassId2 classId) {
        this.classId = classId;
        Name shortName = classId.getShortClassName();
        NullChecks.checkExpression(shortName, "classId.shortClassName");
        this.shortClassName = shortName;
        // The array class goes in the same package with Array appended; kotlin/UShort gives
        // kotlin/UShortArray.
        this.arrayClassId = new ClassId2(classId.getPackageFqName(), Name.identifier(shortName.asString() + "Array"));
    }
}
