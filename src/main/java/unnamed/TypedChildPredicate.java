/*
 * Single-argument Kotlin function that tests whether a KotlinType's constructor is declared by a
 * type parameter that belongs to a class rather than to any other declaration. A null argument
 * fails the parameter check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
public final class TypedChildPredicate extends Lambda implements Function1 {
    public static final TypedChildPredicate INSTANCE = new TypedChildPredicate();

    public TypedChildPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not a KotlinType throws ClassCastException here.
        KotlinType item = (KotlinType) o;
        Intrinsics.checkParameterIsNotNull(item, "it");
        ClassifierDescriptor declarationDescriptor = item.getConstructor().getDeclarationDescriptor();
        // True only when the declaration is a type parameter contained in a ClassDescriptor. A null
        // declaration gives false.
        return declarationDescriptor != null && (declarationDescriptor instanceof TypeParameterDescriptor) && (((TypeParameterDescriptor) declarationDescriptor).getContainingDeclaration() instanceof ClassDescriptor);
    }
}
