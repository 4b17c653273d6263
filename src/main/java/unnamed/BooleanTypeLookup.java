package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanTypeLookup extends Lambda implements Function1 {
    public static final BooleanTypeLookup INSTANCE = new BooleanTypeLookup();

    @Override
    public final Object invoke(Object o) {
        return invoke((ModuleDescriptor2) o);
    }

    public final KotlinTypeBase invoke(ModuleDescriptor2 $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        KotlinTypeBase lookup = $this$null.getPrimitiveType(PrimitiveType.BOOLEAN);
        // Never returns null: a missing type is reported with code 63, and if reporting returns,
        // throw null raises a NullPointerException.
        if (lookup == null) {
            ModuleDescriptor2.reportNull(63);
            throw null;
        }
        return lookup;
    }

    public BooleanTypeLookup() {
        super(1);
    }

}
