/*
 * Holds a list of constant values whose Kotlin type is not fixed when the object is built but
 * computed for each module by a function passed to the constructor. getType calls that function
 * with the module on every request and returns its result unchanged, so the same list can report a
 * different type for each module.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public class ListTypeResolver extends ConstantValue<List<? extends ConstantValue<?>>> {
    /**
     * Called again on every getType call, with no caching of earlier results.
     */
    public final Function1<ModuleDescriptor, KotlinType> typeComputer;

    public ListTypeResolver(List<? extends ConstantValue<?>> value, Function1<? super ModuleDescriptor, ? extends KotlinType> computeType) {
        super(value);
        NullChecks.checkParameter(computeType, "computeType");
        this.typeComputer = (Function1<ModuleDescriptor, KotlinType>) computeType;
    }

    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        NullChecks.checkParameter(module, "module");
        KotlinType type = this.typeComputer.invoke(module);
        // array-type check whose result is not used
        if (!KotlinBuiltIns.isArray(type) && !KotlinBuiltIns.isPrimitiveArray(type)
                && !KotlinBuiltIns.isUByteArray(type)
                && !KotlinBuiltIns.isUShortArray(type)
                && !KotlinBuiltIns.isUIntArray(type)) {
            KotlinBuiltIns.isULongArray(type);
        }
        return type;
    }
}
