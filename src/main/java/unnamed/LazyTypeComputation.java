/*
 * Defers a subtype check as a zero-argument Kotlin function. invoke converts typeTable into an
 * argument list through resolver, then passes module, resolver, that list and typeArguments to
 * AbstractTypeChecker.isSubtypeForSameConstructor. It returns that check's result as the
 * function's value, so nothing runs until a caller invokes it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

public final class LazyTypeComputation extends Lambda implements Function0 {
    public final TypeCheckerState module;
    public final TypeSystemContext resolver;
    public final RigidTypeMarker typeArguments;
    public final RigidTypeMarker typeTable;

    public LazyTypeComputation(TypeCheckerState moduleDescriptor, TypeSystemContext protoResolver, RigidTypeMarker table, RigidTypeMarker typeArguments) {
        // Zero is the arity recorded by the Kotlin Lambda base class.
        super(0);
        this.module = moduleDescriptor;
        this.resolver = protoResolver;
        this.typeTable = table;
        this.typeArguments = typeArguments;
    }

    @Override
    public final Object invoke() {
        return AbstractTypeChecker.INSTANCE.isSubtypeForSameConstructor(this.module, this.resolver, this.resolver.asArgumentList(this.typeTable), this.typeArguments);
    }
}
