/*
 * Supplies the built-in Kotlin Boolean type from a KotlinBuiltIns instance, as a one-argument
 * function shared through a singleton. The untyped invoke casts its argument and forwards it to
 * the typed one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class BooleanTypeLookup extends Lambda implements Function1 {
    public static final BooleanTypeLookup INSTANCE = new BooleanTypeLookup();

    @Override
    public final Object invoke(Object o) {
        return invoke((KotlinBuiltIns) o);
    }

    public final SimpleType invoke(KotlinBuiltIns $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        SimpleType lookup = $this$null.getPrimitiveKotlinType(PrimitiveType.BOOLEAN);
        // A null lookup is reported through ModuleBuiltIns with code 63, and if that call returns,
        // throw null raises a NullPointerException, so null is never returned.
        if (lookup == null) {
            ModuleBuiltIns.reportNull(63);
            throw null;
        }
        return lookup;
    }

    public BooleanTypeLookup() {
        // super(1) gives the Kotlin Lambda base an arity of one argument.
        super(1);
    }

}
