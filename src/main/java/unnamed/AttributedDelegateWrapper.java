/*
 * Wraps a Kotlin reflection SimpleType through DelegatingSimpleTypeImpl, reporting its own
 * TypeAttributes instead of the delegate's. replaceDelegate wraps the new delegate with the same
 * attributes, so they survive every delegate swap.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class AttributedDelegateWrapper extends DelegatingSimpleTypeImpl {

    public final TypeAttributes attributes;

    public AttributedDelegateWrapper(SimpleType delegate, TypeAttributes attributes) {
        super(delegate);
        this.attributes = attributes;
    }


    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }


    @Override
    public final AttributedDelegateWrapper replaceDelegate(SimpleType delegate) {
        return new AttributedDelegateWrapper(delegate, this.attributes);
    }
}
