package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryLazy extends Lambda implements Function0 {
    public final PropertyRef<Object, Object, Object> factory;

    public FactoryLazy(PropertyRef<Object, Object, Object> propertyRef) {
        super(0);
        this.factory = propertyRef;
    }

    @Override
    public final Object invoke() {
        // Each call creates a new getter wrapping the same property reference.
        return new PropertyRef.Getter<>(this.factory);
    }
}
