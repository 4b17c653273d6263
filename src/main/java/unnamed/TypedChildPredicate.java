package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class TypedChildPredicate extends Lambda implements Function1 {
    public static final TypedChildPredicate INSTANCE = new TypedChildPredicate();

    public TypedChildPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        KotlinType item = (MenuItem) o;
        Intrinsics.checkParameterIsNotNull(item, "it");
        TypeAliasDescriptor declarationDescriptor = item.getConstructor().getDeclarationDescriptor();
        // True only when the declaration is a TypeParameter contained in a ClassDescriptor. A null
        // declaration gives false.
        return declarationDescriptor != null && (declarationDescriptor instanceof TypeParameter) && (((TypeParameter) declarationDescriptor).getContainingDeclaration() instanceof ClassDescriptor);
    }
}
