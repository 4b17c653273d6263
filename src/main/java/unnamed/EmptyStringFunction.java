/*
 * Single-argument Kotlin lambda, shared through INSTANCE, that casts its argument to
 * ParameterDescriptor and always returns the empty string; an argument of another type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringFunction extends Lambda implements Function1 {
    public static final EmptyStringFunction INSTANCE = new EmptyStringFunction();

    public EmptyStringFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ParameterDescriptor parameter = (ParameterDescriptor) obj;
        return "";
    }
}
