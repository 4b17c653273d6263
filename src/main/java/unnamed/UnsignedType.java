/*
 * Lists Kotlin's four unsigned types. Each constant derives its short name and an array class id
 * in the same package by appending "Array", so kotlin/UByte yields kotlin/UByteArray.
 */
package unnamed;

public enum UnsignedType {
    UBYTE(ClassId.fromString("kotlin/UByte", false)),
    USHORT(ClassId.fromString("kotlin/UShort", false)),
    UINT(ClassId.fromString("kotlin/UInt", false)),
    ULONG(ClassId.fromString("kotlin/ULong", false));

    public final ClassId classId;
    public final ClassId arrayClassId;
    public final Name shortClassName;

    UnsignedType(ClassId classId) {
        this.classId = classId;
        Name shortName = classId.getShortClassName();
        NullChecks.checkExpression(shortName, "classId.shortClassName");
        this.shortClassName = shortName;
        this.arrayClassId = new ClassId(classId.getPackageFqName(), Name.identifier(shortName.asString() + "Array"));
    }
}
