package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class InvokeAdapter implements Function1 {
    public final ScopeHolder scope;

    public InvokeAdapter(ScopeHolder scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p0) {
        ClassifierDescriptor refined = ((KotlinTypeRefiner) p0).refineDescriptor(this.scope.outer);
        // The refiner is asked for outer's refined descriptor, whose default type is returned when present.
        return refined != null ? refined.getDefaultType() : this.scope.outer.getDefaultType();
    }
}
