/*
 * A shared one-argument Kotlin lambda that returns Boolean.FALSE for any non-null argument; a null
 * argument fails the Intrinsics parameter check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
public final class AlwaysFalseFunction extends Lambda implements Function1 {
    public static final AlwaysFalseFunction INSTANCE = new AlwaysFalseFunction();

    public AlwaysFalseFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object $this$extractNullability) {
        Intrinsics.checkNotNullParameter($this$extractNullability, "$this$extractNullability");
        return Boolean.FALSE;
    }
}
