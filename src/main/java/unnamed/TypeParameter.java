/*
 * Describes a type parameter by its index, upper bounds, variance, reified and captured flags, and
 * its original.
 */
package unnamed;

import java.util.List;

public interface TypeParameter extends TypeAliasDescriptor, Named {
    int getIndex();

    List<KotlinType> getUpperBounds();

    @Override
    TypeConstructor getTypeConstructor();

    SimpleType getDefaultType2();

    boolean isReified();

    Variance getVariance();

    TypeParameter getOriginal();

    boolean isCaptured();
}
