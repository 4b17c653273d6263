/*
 * Builds derived LazyJavaResolverContext objects from an existing one while keeping its
 * components. withContainer$default can swap in a type-parameter resolver for a new container and
 * computes that container's default qualifiers lazily. withAdditionalAnnotations merges extra
 * annotations into the default qualifiers, also lazily, and returns the same context when there
 * are none. The lazies use LazyThreadSafetyMode.NONE, so their first evaluation is not
 * synchronized between threads.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner;
public final class LazyContextUtils {
    /**
     * This follows the Kotlin default-argument convention: bit value 2 in mask marks
     * typeParameterOwner as defaulted, which forces it to null even if a value was passed. With a
     * mask of 2, the result therefore reuses the parent's resolver.
     */
    public static LazyJavaResolverContext withContainer$default(LazyJavaResolverContext context, DeclarationDescriptor containingDeclaration, JavaTypeParameterListOwner typeParameterOwner, int mask) {
        if ((mask & 2) != 0) {
            typeParameterOwner = null;
        }
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        // The container's qualifiers are computed only on first access, not when the context is
        // built.
        Lazy qualifiers = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContainerQualifiersProvider(context, containingDeclaration));
        // With no owner there are no new type parameters, so the parent's resolver is reused.
        // Otherwise a LazyJavaTypeParameterResolver is built for the owner within the containing
        // declaration.
        TypeParameterResolver resolver = typeParameterOwner != null
                ? new LazyJavaTypeParameterResolver(context, containingDeclaration, typeParameterOwner, 0)
                : context.getTypeParameterResolver();
        return new LazyJavaResolverContext(context.getComponents(), resolver, qualifiers);
    }

    public static final LazyJavaResolverContext withAdditionalAnnotations(LazyJavaResolverContext context, Annotations additionalAnnotations) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        // An empty annotation set leaves nothing to merge, so the original context object is
        // returned unchanged.
        if (!additionalAnnotations.isEmpty()) {
            // A separate copy is needed because context is reassigned below, and a local class can
            // only capture effectively final locals. The computation must read the parent's
            // qualifiers, not the new context's.
            LazyJavaResolverContext original = context;
            final class AdditionalQualifiersComputation extends Lambda implements Function0 {
                public AdditionalQualifiersComputation() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    LazyJavaResolverContext captured = original;
                    Intrinsics.checkNotNullParameter(captured, "<this>");
                    Annotations annotations = additionalAnnotations;
                    Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                    // The additional annotations are merged into the parent's default qualifiers
                    // by the components' annotation type qualifier resolver.
                    return captured.getComponents().getAnnotationTypeQualifierResolver().extractAndMergeDefaultQualifiers(
                            captured.getDefaultTypeQualifiers(), annotations);
                }
            }
            Lazy qualifiers = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AdditionalQualifiersComputation());
            JavaResolverComponents components = context.getComponents();
            TypeParameterResolver resolver = context.getTypeParameterResolver();
            // The new context shares the parent's components and resolver; only the qualifiers
            // differ.
            context = new LazyJavaResolverContext(components, resolver, qualifiers);
        }
        return context;
    }
}
