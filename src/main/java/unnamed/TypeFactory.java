/*
 * Builds type arguments and type attributes. One method chooses how a type parameter is wrapped
 * from the attributes' kind. The other builds TypeAttributes, filling in defaults from a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class TypeFactory {
    public static final FqName classType = new FqName("java.lang.Class");

    public static final TypeArgument wrapTypeParameter(TypeParameter typeParameter, TypeAttributes typeAttributes) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(typeAttributes, "attr");
        // Attribute kind 1 gives a TypeArgumentImpl over the localized parameter, and any other
        // kind gives a TypeParameterWrapper.
        return typeAttributes.kind == 1 ? new TypeArgumentImpl(LocalizationUtils.localize(typeParameter)) : new TypeParameterWrapper(typeParameter);
    }

    public static TypeAttributes createAttributes$default(int kind, boolean flag, Annotation2 annotation2, int defaults) {
        // Bit 1 of defaults resets flag to false, and bit 2 resets annotation2 to null. For
        // example, defaults 3 discards both passed values, so the set stays null.
        if ((defaults & 1) != 0) {
            flag = false;
        }
        if ((defaults & 2) != 0) {
            annotation2 = null;
        }
        Checks.validate(kind, "<this>");
        Set set = null;
        if (annotation2 != null) {
            set = DrawableResourceLoader.toSet(annotation2);
        }
        return new TypeAttributes(kind, flag, set, 18);
    }
}
