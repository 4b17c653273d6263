/*
 * Supplies the built-in Kotlin Unit type from a KotlinBuiltIns instance, as a one-argument
 * function shared through a singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class UnitTypeLookup extends Lambda implements Function1 {
    public static final UnitTypeLookup INSTANCE = new UnitTypeLookup();

    @Override
    public final Object invoke(Object o) {
        return invoke((KotlinBuiltIns) o);
    }

    public final SimpleType invoke(KotlinBuiltIns $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        SimpleType unitType = $this$null.getUnitType();
        // Throws a NullPointerException naming unitType if the built-ins return null, so the
        // result is never null.
        Intrinsics.checkNotNullExpressionValue(unitType, "unitType");
        return unitType;
    }

    public UnitTypeLookup() {
        // super(1) gives the Kotlin Lambda base an arity of one argument.
        super(1);
    }

}
