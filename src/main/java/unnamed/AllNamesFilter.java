/*
 * A stateless predicate over Name that answers TRUE for every input, so it filters nothing out.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A name filter that accepts every name. */
public final class AllNamesFilter extends Lambda<Boolean> implements Function1<Name, Boolean> {
    public static final AllNamesFilter INSTANCE = new AllNamesFilter();

    public AllNamesFilter() {
        // Arity 1 matches invoke's single parameter.
        super(1);
    }

    @Override
    public Boolean invoke(Name name) {
        return Boolean.TRUE;
    }
}
