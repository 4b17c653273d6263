/*
 * Wraps a SimpleType and answers every type query from it. Refinement never changes the wrapper in
 * place. It refines the delegate and passes the result to withDelegate, so each subclass decides
 * how the new wrapper is built around the refined type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * Forwards everything to delegate. constructor, arguments and memberScope are final, so subclasses
 * can change only annotations and nullability.
 */
abstract class DelegatingSimpleType : SimpleType() {
    abstract val delegate: SimpleType

    override fun getAnnotations(): Annotations = delegate.annotations

    final override fun getConstructor(): TypeConstructor = delegate.constructor

    final override fun getArguments(): List<TypeProjection> = delegate.arguments

    override fun isMarkedNullable(): Boolean = delegate.isMarkedNullable

    abstract fun withDelegate(delegate: SimpleType): DelegatingSimpleType

    final override fun getMemberScope(): MemberScope = delegate.memberScope

    open fun refineDelegate(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        // The refiner's result is cast to SimpleType, so a refiner that returns another kind of
        // KotlinType ends in a ClassCastException here.
        return withDelegate(
            kotlinTypeRefiner.refineType(delegate) as SimpleType
        )
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        return refineDelegate(kotlinTypeRefiner)
    }

    /**
     * Gives the same result as refine: the refined delegate inside a new wrapper, returned as an
     * UnwrappedType.
     */
    open fun unwrap(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType {
        return refineDelegate(kotlinTypeRefiner)
    }
}
