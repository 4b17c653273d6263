package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class InvokeAdapter implements Function1 {
    public final ScopeHolder scope;

    public InvokeAdapter(ScopeHolder scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p0) {
        ((KotlinTypeRefiner) p0).refineDescriptor(this.scope.outer);
        // The refiner is asked for outer's refined descriptor before outer's default type is read.
        return this.scope.outer.getDefaultType();
    }
}
