package unnamed;

/**
 * Pairs a delegated type with a set of attributes.
 */
public final class AttributedDelegateWrapper extends DelegatingKotlinType {

    public final TypeAttributeSet attributes;

    public AttributedDelegateWrapper(KotlinTypeBase delegate, TypeAttributeSet attributes) {
        super(delegate);
        this.attributes = attributes;
    }


    @Override
    public final TypeAttributeSet getAttributes() {
        return this.attributes;
    }


    @Override
    public final jn0 withDelegate(KotlinTypeBase delegate) {
        // Swapping the delegate keeps the same attributes.
        return new AttributedDelegateWrapper(delegate, this.attributes);
    }
}
