/* Stands in for kotlin-reflect's unnamed lambda in ContextKt.childForClassOrPackage: computes the
 * default type qualifiers of a containing declaration from its annotations. */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;

public final class ContainerQualifiersProvider implements Function0 {
    private final LazyJavaResolverContext context;
    private final DeclarationDescriptor containingDeclaration;

    public ContainerQualifiersProvider(LazyJavaResolverContext context, DeclarationDescriptor containingDeclaration) {
        this.context = context;
        this.containingDeclaration = containingDeclaration;
    }

    @Override
    public Object invoke() {
        return ContextKt.computeNewDefaultTypeQualifiers(context, containingDeclaration.getAnnotations());
    }
}
