/*
 * Zero-argument function that returns the same held ValueHolder on every invocation, computing
 * nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueLazy extends Lambda implements Function0 {
    public final ValueHolder value;

    public ValueLazy(ValueHolder valueProvider) {
        super(0);
        this.value = valueProvider;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
