/*
 * Records one level of type-alias expansion: the alias, its type arguments, a map from the alias's
 * original type parameters to those arguments, and the enclosing level. Factory.create builds the
 * map, and containsDescriptor walks the outer chain to test whether a given alias occurs at this
 * or any enclosing level.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TypeSubstitution {
    public final List<TypeArgument> arguments;
    public final TypeSubstitution outer;
    public final Map<TypeParameter, TypeArgument> substitution;
    public final TypeAliasNode descriptor;

    public TypeSubstitution(TypeSubstitution outer, TypeAliasNode typeAliasDescriptor, List arguments, Map substitution) {
        this.outer = outer;
        this.descriptor = typeAliasDescriptor;
        this.arguments = arguments;
        this.substitution = substitution;
    }

    /**
     * Checks this level with areEqual first, then recurses outward; for a chain C with outer B
     * with outer A, asking for A returns true, while asking for D checks all three and returns
     * false.
     */
    public final boolean containsDescriptor(TypeAliasNode descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        if (!Intrinsics.areEqual(this.descriptor, descriptor)) {
            TypeSubstitution outer = this.outer;
            if (outer == null || !outer.containsDescriptor(descriptor)) {
                return false;
            }
        }
        return true;
    }

    public static final class Factory {
        public static TypeSubstitution create(TypeSubstitution outer, TypeAliasNode typeAliasDescriptor, List arguments) {
            Intrinsics.checkNotNullParameter(typeAliasDescriptor, "typeAliasDescriptor");
            Intrinsics.checkNotNullParameter(arguments, "arguments");
            List<TypeParameter> parameters = typeAliasDescriptor.getTypeConstructor().getParameters();
            Intrinsics.checkNotNullExpressionValue(parameters, "typeAliasDescriptor.typeConstructor.parameters");
            Iterable<TypeParameter> iterable = parameters;
            ArrayList originals = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (TypeParameter parameter : iterable) {
                // Keys are each parameter's getOriginal(), not the parameter itself, so lookups
                // must pass original parameters.
                originals.add(parameter.getOriginal());
            }
            // Pairs each original type parameter with its argument
            Map map = MapUtils.toMap(IterableUtils.zip(originals, (Iterable) arguments));
            return new TypeSubstitution(outer, typeAliasDescriptor, arguments, map);
        }
    }

}
