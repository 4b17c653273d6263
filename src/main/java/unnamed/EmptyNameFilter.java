/*
 * Shared predicate that answers true for a Class whose getSimpleName is empty, as it is for
 * anonymous classes; any other argument type fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyNameFilter extends Lambda implements Function1 {
    public static final EmptyNameFilter INSTANCE = new EmptyNameFilter();

    public EmptyNameFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Class cls = (Class) obj;
        return Boolean.valueOf(cls.getSimpleName().length() == 0);
    }
}
