/*
 * Single-argument Kotlin function singleton that requires a non-null FunctionDescriptor argument
 * and always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
public final class NullResultFunction extends Lambda implements Function1 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    public NullResultFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument of another type fails this cast.
        Intrinsics.checkNotNullParameter((FunctionDescriptor) o, "$this$null");
        return null;
    }
}
