/*
 * Zero-argument function that, each time it is invoked, returns the Any type from the built-ins of
 * the held module's descriptor, and throws at once if that lookup yields null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
public final class AnyTypeLazy extends Lambda implements Function0 {
    public final ClassOwner module;

    public AnyTypeLazy(ClassOwner owner) {
        super(0);
        this.module = owner;
    }

    @Override
    public final Object invoke() {
        KotlinTypeBase anyType = this.module.moduleDescriptor.getBuiltIns().getAnyType();
        Intrinsics.checkNotNullExpressionValue(anyType, "moduleDescriptor.builtIns.anyType");
        return anyType;
    }
}
