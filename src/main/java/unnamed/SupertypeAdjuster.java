/*
 * Declares one operation that takes a type constructor, its supertypes and two functions, and
 * returns a supertype collection. The nested IdentityAdjuster returns the given collection
 * unchanged.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface SupertypeAdjuster {

    public final class IdentityAdjuster implements SupertypeAdjuster {
        public static final IdentityAdjuster INSTANCE = new IdentityAdjuster();

        @Override
        public final Collection adjust(TypeConstructor currentTypeConstructor, Collection superTypes, Function1 context, Function1 options) {
            Intrinsics.checkNotNullParameter(currentTypeConstructor, "currentTypeConstructor");
            Intrinsics.checkNotNullParameter(superTypes, "superTypes");
            // Only the first two arguments are null-checked. The two function arguments are not
            // used.
            return superTypes;
        }
    }

    Collection adjust(TypeConstructor currentTypeConstructor, Collection superTypes, Function1 context, Function1 options);
}
