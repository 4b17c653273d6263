/*
 * Declares callbacks for checking type aliases, type-argument bounds, substitutions and
 * annotations, and supplies a singleton that checks nothing. That singleton only rejects null
 * arguments in checkSubstitution and checkTypeAlias and accepts every other call without action.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
public interface TypeAliasChecker {
    void visitAnnotation(ComponentHolder componentHolder);

    void checkBounds(TypeResolver typeResolver, KotlinType source, KotlinType bound, TypeParameterDescriptor param);

    void checkTypeAlias(TypeAliasDescriptor typeAlias);

    public static final class NoOpTypeAliasChecker implements TypeAliasChecker {
        public static final NoOpTypeAliasChecker INSTANCE = new NoOpTypeAliasChecker();

        @Override
        public final void checkSubstitution(TypeAliasDescriptor typeAlias, ListItem substitutedArgument) {
            // Null arguments make Intrinsics throw, which is this method's only effect.
            Intrinsics.checkNotNullParameter(typeAlias, "typeAlias");
            Intrinsics.checkNotNullParameter(substitutedArgument, "substitutedArgument");
        }

        @Override
        public final void visitAnnotation(ComponentHolder annotation) {
        }

        @Override
        public final void checkBounds(TypeResolver typeResolver, KotlinType source, KotlinType bound, TypeParameterDescriptor param) {
        }

        @Override
        public final void checkTypeAlias(TypeAliasDescriptor typeAlias) {
            Intrinsics.checkNotNullParameter(typeAlias, "typeAlias");
        }
    }

    void checkSubstitution(TypeAliasDescriptor typeAlias, ListItem substitutedArgument);
}
