/*
 * Type constructor for a type alias: supertypes come from the alias's underlying type constructor,
 * parameters from the alias's typeConstructorParameters, and it is always denotable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.List;

public final class TypeAliasConstructor implements TypeConstructor {
    public final TypeAliasDeclaration descriptor;

    public TypeAliasConstructor(TypeAliasDeclaration typeAliasDescriptor) {
        this.descriptor = typeAliasDescriptor;
    }

    @Override
    public final Collection<TypeRef> getSupertypes() {
        // The descriptor must be a DeserializedTypeAlias; any other TypeAliasDeclaration fails
        // this cast with ClassCastException.
        Collection<TypeRef> supertypes = ((DeserializedTypeAlias) this.descriptor).getUnderlyingType().getConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "declarationDescriptor.un\u2026pe.constructor.supertypes");
        return supertypes;
    }

    @Override
    public final ClassifierNode getDeclarationDescriptor() {
        return this.descriptor;
    }

    @Override
    public final List<TypeParameter> getParameters() {
        List parameters = ((DeserializedTypeAlias) this.descriptor).typeConstructorParameters;
        // typeConstructorParameters is set after construction; reading it earlier throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        if (parameters == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeConstructorParameters");
            throw null;
        }
        return parameters;
    }

    @Override
    public final boolean isDenotable() {
        return true;
    }

    @Override
    public final BuiltInsRegistry getBuiltIns() {
        return DescriptorUtils2.getBuiltIns(this.descriptor);
    }

    @Override
    public final String toString() {
        // For an alias named Foo this yields [typealias Foo].
        return "[typealias " + this.descriptor.getName().asString() + "]";
    }
}
