/*
 * One-argument function object that takes a ScopeBuilder and runs TypeRefinement.refine on the
 * stored target and type list, then returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class KotlinTypeRefinerLambda extends Lambda implements Function1 {
    public final RefinementTarget target;
    public final List<TypeProjectionItem> types;
    public final HasReferences references;

    /**
     * The attributes and flag arguments are not stored; only target, types and references are
     * kept.
     */
    public KotlinTypeRefinerLambda(List types, HasReferences references, TypeAttributes attributes, RefinementTarget target, boolean flag) {
        super(1);
        this.target = target;
        this.types = types;
        this.references = references;
    }

    @Override
    public final Object invoke(Object arg){
        ScopeBuilder refiner = (ScopeBuilder) arg;
        // A null argument throws here, before any refinement runs.
        Intrinsics.checkNotNullParameter(refiner, "kotlinTypeRefiner");
        int flags = TypeRefinement.flags;
        TypeRefinement.refine(this.target, refiner, this.types);
        return null;
    }
}
