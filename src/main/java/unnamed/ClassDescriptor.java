/*
 * Exposes a class's type parameters and whether it is an inner class.
 */
package unnamed;

import java.util.List;

public interface ClassDescriptor extends TypeAliasDescriptor, ClassifierDescriptor, TypeAliasDescriptor2, Substitutable<ClassDescriptor> {
    List<TypeParameter> getTypeParameters();

    boolean isInner();
}
