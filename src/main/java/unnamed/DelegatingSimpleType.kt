package unnamed

/**
 * Forwards everything to delegate. constructor, arguments and memberScope are final, so subclasses
 * can change only capabilities and nullability.
 */
abstract class DelegatingSimpleType : SimpleType() {
    abstract val delegate: SimpleType

    override val capabilities: Annotations
        get() = delegate.capabilities

    final override val constructor: TypeConstructor
        get() = delegate.constructor

    final override val arguments: List<TypeArgument>
        get() = delegate.arguments

    override val isMarkedNullable: Boolean
        get() = delegate.isMarkedNullable

    abstract fun withDelegate(delegate: SimpleType): DelegatingSimpleType

    final override val memberScope: HasReferences
        get() = delegate.memberScope

    /**
     * Rewraps the refined delegate through withDelegate so the subclass wrapper is kept. The cast
     * throws if refine returns something other than a SimpleType.
     */
    open fun refineDelegate(kotlinTypeRefiner: ScopeBuilder): SimpleType {
        return withDelegate(
            kotlinTypeRefiner.refine(delegate) as SimpleType
        )
    }

    override fun refine(kotlinTypeRefiner: ScopeBuilder): KotlinType {
        return refineDelegate(kotlinTypeRefiner)
    }

    /**
     * Returns the refined wrapper, not the bare delegate.
     */
    override fun unwrap(kotlinTypeRefiner: ScopeBuilder): ListItem {
        return refineDelegate(kotlinTypeRefiner)
    }
}
