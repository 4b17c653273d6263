package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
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
        ListItem item = (UnwrappedItem) arg;
        Intrinsics.checkNotNullExpressionValue(item, "it");
        // Returns true only for items whose kind is a TargetKind. INSTANCE holds no state and is
        // shared by all callers.
        return item.getKind() instanceof TargetKind;
    }
}
