/*
 * Subtype check state that accepts only KotlinType arguments and hands the actual test to the
 * context's subtypeCheck function. Both flags passed to the base constructor are true, and the
 * context is also kept locally for that delegation.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class SubtypeChecker extends SubtypeCheckState {
    public final SubtypeCheckContext context;

    public SubtypeChecker(SubtypeCheckContext typeContext, KotlinTypeRefiners preparator, ScopeBuilder refiner) {
        super(true, true, typeContext, preparator, refiner);
        this.context = typeContext;
    }

    @Override
    public final boolean isSubtypeOf(BaseSheetCallbacks subType, BaseSheetCallbacks superType) {
        Intrinsics.checkNotNullParameter(subType, "subType");
        Intrinsics.checkNotNullParameter(superType, "superType");
        if (!(subType instanceof KotlinType)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (!(superType instanceof KotlinType)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            // The function receives subType then superType, and its result must be a Boolean or
            // the cast throws.
            return ((Boolean) ((BlockFunction) context.subtypeCheck).invoke(subType, superType)).booleanValue();
        }
    }
}
