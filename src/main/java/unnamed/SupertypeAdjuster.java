package unnamed;

import java.util.Collection;

public interface SupertypeAdjuster {

    /**
     * No-op adjuster that returns the given supertypes unchanged. Context and options are neither
     * checked nor used.
     */
    public final class IdentityAdjuster implements SupertypeAdjuster {
        public static final IdentityAdjuster INSTANCE = new IdentityAdjuster();

        @Override
        public final Collection adjust(j2 currentTypeConstructor, Collection superTypes, k2 context, l2 options) {
            bo1.f(currentTypeConstructor, "currentTypeConstructor");
            bo1.f(superTypes, "superTypes");
            return superTypes;
        }
    }

    Collection adjust(j2 currentTypeConstructor, Collection superTypes, k2 context, l2 options);
}
