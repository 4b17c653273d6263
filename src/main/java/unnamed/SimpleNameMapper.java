/*
 * Kotlin one-argument function that maps a Class to a Name built from its simple name. It returns
 * null when Name.isValidIdentifier rejects that simple name.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SimpleNameMapper extends Lambda implements Function1 {
    public static final SimpleNameMapper INSTANCE = new SimpleNameMapper();

    public SimpleNameMapper() {
        // 1 is the arity Lambda reports for this function.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Class throws ClassCastException.
        String simpleName = ((Class<?>) obj).getSimpleName();
        Name name = null;
        if (!Name.isValidIdentifier(simpleName)) {
            simpleName = null;
        }
        if (simpleName != null) {
            name = Name.identifier(simpleName);
        }
        return name;
    }
}
