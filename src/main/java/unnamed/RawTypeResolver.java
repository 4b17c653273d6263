/*
 * Annotation argument that holds a Class reference and builds a Java type model from it each time
 * getType is called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.WildcardType;

public final class RawTypeResolver extends AnnotationArgument
        implements ClassReferenceArgument {
    public final Class<?> rawType;

    @Override
    public final JavaTypeBase getType() {
        Class<?> rawType = this.rawType;
        Intrinsics.checkNotNullParameter(rawType, "type");
        // Chooses the wrapper by kind: primitives become PrimitiveJavaType, arrays become
        // ArrayJavaType, and other classes ClassifierJavaType. Each call builds a new object, and
        // a null rawType makes checkNotNullParameter throw.
        if (rawType.isPrimitive()) {
            return new PrimitiveJavaType(rawType);
        } else if (((Object) rawType) instanceof GenericArrayType || rawType.isArray()) {
            return new ArrayJavaType(rawType);
        } else {
            return ((Object) rawType) instanceof WildcardType ?
                    new WildcardJavaType((WildcardType) (Object) rawType) :
                    new ClassifierJavaType(rawType);
        }
    }

    public RawTypeResolver(Name name, Class<?> rawType) {
        super(name);
        this.rawType = rawType;
    }
}
