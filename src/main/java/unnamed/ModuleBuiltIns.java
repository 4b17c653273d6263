/*
 * Hands out Kotlin built-in types, creating each one the first time its simple name is asked for
 * and caching it in this ModuleBuiltIns instance. Every getter, named or primitive, goes through
 * getBuiltInType, so the same name always yields the same object. Mappings bundles three maps
 * between primitive types and their array types.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** The built-in types of a module, made once per name. */
public class ModuleBuiltIns {
    private final Map<String, KotlinTypeBase> builtInTypes = new HashMap<>();

    /**
     * Static, but it works on the given instance's cache. For example, the first call with "Int"
     * builds a type named "kotlin.Int" and stores it under "Int", and later calls return that same
     * object.
     */
    public static KotlinTypeBase getBuiltInType(ModuleBuiltIns builtIns, String simpleName) {
        KotlinTypeBase type = builtIns.builtInTypes.get(simpleName);
        if (type == null) {
            type = new KotlinTypeBase("kotlin." + simpleName, false);
            builtIns.builtInTypes.put(simpleName, type);
        }
        return type;
    }

    public KotlinTypeBase getPrimitiveKotlinType(PrimitiveType type) {
        // The key is the primitive's name string, so a primitive named "Int" gets the same
        // instance as a direct lookup of "Int".
        return getBuiltInType(this, type.typeName.asString());
    }

    public KotlinTypeBase getPrimitiveType(PrimitiveType type) {
        return getPrimitiveKotlinType(type);
    }

    public KotlinTypeBase getAnyType() {
        return getBuiltInType(this, "Any");
    }

    public KotlinTypeBase getUnitType() {
        return getBuiltInType(this, "Unit");
    }

    public KotlinTypeBase getNothingType() {
        return getBuiltInType(this, "Nothing");
    }

    public KotlinTypeBase getStringType() {
        return getBuiltInType(this, "String");
    }

    /** A method declared not to return null returned null; index tells which. */
    public static void reportNull(int index) {
        throw new IllegalStateException("@NotNull method of the built-ins must not return null (" + index + ")");
    }

    /** Primitive types, their array types and the way back. */
    public static final class Mappings {
        public final EnumMap primitiveTypeToArrayKotlinType;
        public final HashMap primitiveKotlinTypeToKotlinArrayType;
        public final HashMap kotlinArrayTypeToPrimitiveKotlinType;

        public Mappings(EnumMap primitiveTypeToArrayKotlinType, HashMap primitiveKotlinTypeToKotlinArrayType, HashMap kotlinArrayTypeToPrimitiveKotlinType) {
            this.primitiveTypeToArrayKotlinType = primitiveTypeToArrayKotlinType;
            this.primitiveKotlinTypeToKotlinArrayType = primitiveKotlinTypeToKotlinArrayType;
            this.kotlinArrayTypeToPrimitiveKotlinType = kotlinArrayTypeToPrimitiveKotlinType;
        }
    }
}
