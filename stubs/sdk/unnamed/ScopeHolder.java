// Stand-in for kotlin-reflect's AbstractClassDescriptor default-type computation (its anonymous
// AbstractClassDescriptor$1, package-private), through which InvokeAdapter, the type-refiner lambda it
// builds, reaches the class descriptor whose default type it returns.
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor;

public final class ScopeHolder {
    public final AbstractClassDescriptor outer;

    public ScopeHolder(AbstractClassDescriptor outer) {
        this.outer = outer;
    }
}
