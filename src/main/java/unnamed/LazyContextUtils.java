package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class LazyContextUtils {
    /**
     * Bit 2 of mask marks typeParameterOwner as omitted, so it becomes null and the context's
     * resolver is reused. Qualifiers are computed lazily from the context and declaration.
     */
    public static ResolverContext withContainer$default(ResolverContext context, Declaration containingDeclaration, TypeParameterOwner typeParameterOwner, int mask) {
        if ((mask & 2) != 0) {
            typeParameterOwner = null;
        }
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        LazyValue qualifiers = ConfigLoader.createLazy(3, new ContainerQualifiersProvider(context, containingDeclaration));
        TypeParameterResolver resolver = typeParameterOwner != null
                ? new LazyTypeParameterResolver(context, containingDeclaration, typeParameterOwner, 0)
                : context.typeParameterResolver;
        return new ResolverContext(context.components, resolver, qualifiers);
    }

    public static final ResolverContext withAdditionalAnnotations(ResolverContext context, AnnotationList additionalAnnotations) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        // An empty list returns the same context unchanged.
        if (!additionalAnnotations.isEmpty()) {
            ResolverContext original = context;
            final class AdditionalQualifiersComputation extends Lambda implements Function0 {
                public AdditionalQualifiersComputation() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // Merges the original context's default qualifiers with the extra annotations
                    // when first requested. The new context keeps the same components and type
                    // parameter resolver.
                    ResolverContext captured = original;
                    Intrinsics.checkNotNullParameter(captured, "<this>");
                    AnnotationList annotations = additionalAnnotations;
                    Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                    return captured.components.qualifierResolver.mergeDefaultQualifiers(
                            (DefaultQualifiers) captured.defaultQualifiers.getValue(), annotations);
                }
            }
            LazyValue qualifiers = ConfigLoader.createLazy(3, new AdditionalQualifiersComputation());
            ResolverComponents components = context.components;
            TypeParameterResolver resolver = context.typeParameterResolver;
            context = new ResolverContext(components, resolver, qualifiers);
        }
        return context;
    }
}
