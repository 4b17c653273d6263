package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class UnitTypeLookup extends Lambda implements Function1 {
    public static final UnitTypeLookup INSTANCE = new UnitTypeLookup();

    @Override
    public final Object invoke(Object o) {
        return invoke((ModuleDescriptor2) o);
    }

    public final KotlinTypeBase invoke(ModuleDescriptor2 $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        // Unit comes from its own getter, not from the primitive-type lookup the Boolean and Int
        // checks use.
        KotlinTypeBase unitType = $this$null.getUnitType();
        Intrinsics.checkNotNullExpressionValue(unitType, "unitType");
        return unitType;
    }

    public UnitTypeLookup() {
        super(1);
    }

}
