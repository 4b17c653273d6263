/*
 * On each invoke, builds fresh lookup maps that link every PrimitiveType to the built-in types
 * cache resolves from its type name and array-type name, and returns them wrapped in
 * ModuleBuiltIns.Mappings.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class MappingsProvider implements Function0 {
    public final ModuleBuiltIns cache;

    public MappingsProvider(ModuleBuiltIns cache) {
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        Map javaToKotlinClass = new EnumMap(PrimitiveType.class);
        Map primitiveArrayKotlinTypes = new HashMap();
        Map kotlinTypeToPrimitiveArrayJavaClass = new HashMap();
        for (PrimitiveType primitiveType : PrimitiveType.values()) {
            KotlinTypeBase primitiveType2 = ModuleBuiltIns.getBuiltInType(cache, primitiveType.typeName.asString());
            KotlinTypeBase primitiveArrayType = ModuleBuiltIns.getBuiltInType(cache, primitiveType.arrayTypeName.asString());

            // The first map is keyed by the enum constant, the second by the resolved element
            // type, and the third reverses the second, from array type back to element type.
            javaToKotlinClass.put(primitiveType, primitiveArrayType);
            primitiveArrayKotlinTypes.put(primitiveType2, primitiveArrayType);
            kotlinTypeToPrimitiveArrayJavaClass.put(primitiveArrayType, primitiveType2);
        }
        return new ModuleBuiltIns.Mappings(
                (EnumMap) javaToKotlinClass,
                (HashMap) primitiveArrayKotlinTypes,
                (HashMap) kotlinTypeToPrimitiveArrayJavaClass);
    }
}
