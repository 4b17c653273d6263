package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
public final class TargetKindFilter extends Lambda implements Function1 {
    public static final TargetKindFilter INSTANCE;

    static {
        INSTANCE = new TargetKindFilter();
    }

    public TargetKindFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg){
        UnwrappedType item = (UnwrappedType) arg;
        Intrinsics.checkNotNullExpressionValue(item, "it");
        // Returns true only for captured types (their constructor is a CapturedTypeConstructor).
        // INSTANCE holds no state and is shared by all callers.
        return item.getConstructor() instanceof CapturedTypeConstructor;
    }
}
