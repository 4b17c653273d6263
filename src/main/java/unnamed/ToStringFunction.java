/*
 * A Kotlin function object that maps a KotlinType to its toString text. INSTANCE is a shared
 * instance, and a null argument fails the not-null check with an exception.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class ToStringFunction extends Lambda implements Function1 {
    public static final ToStringFunction INSTANCE = new ToStringFunction();

    public ToStringFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        KotlinType kotlinType = (KotlinType) o;
        Intrinsics.checkNotNullParameter(kotlinType, "it");
        return kotlinType.toString();
    }
}
