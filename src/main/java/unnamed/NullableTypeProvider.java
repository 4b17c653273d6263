/*
 * Gives a null constant the module's built-in Nothing type made nullable; if that lookup yields
 * null, it calls ModuleBuiltIns.reportNull and throws a NullPointerException through throw null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class NullableTypeProvider extends ConstantTypeProvider<Void> {
    public NullableTypeProvider() {
        super(null);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        KotlinTypeBase nullableType = moduleDescriptor.getBuiltIns().getNothingType().withNullability(true);
        if (nullableType == null) {
            ModuleBuiltIns.reportNull(49);
            throw null;
        }
        return nullableType;
    }
}
