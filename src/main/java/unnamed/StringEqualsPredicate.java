/*
 * One-argument function that returns whether its String argument equals the stored expected
 * string.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
public final class StringEqualsPredicate extends Lambda implements Function1 {
    public final String expected;

    public StringEqualsPredicate(String expected) {
        super(1);
        this.expected = expected;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // areEqual is null-safe: two nulls compare equal. A non-String argument already throws
        // ClassCastException at the cast above.
        return Intrinsics.areEqual(it, this.expected);
    }
}
