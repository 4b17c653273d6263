/*
 * Singleton Kotlin function that casts its argument to a Sequence, rejects null, and returns that
 * sequence's iterator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
public final class IteratorFunction extends ReflectionFunctionAdapter implements Function1 {
    public static final IteratorFunction INSTANCE = new IteratorFunction();

    @Override
    public final Object invoke(Object o) {
        // A non-Sequence argument fails here with ClassCastException before the null check runs.
        Sequence p0 = (Sequence) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.iterator();
    }
}
