/*
 * Models a function declaration that fills an error position: it is named "<Error function>", has
 * an error return type, and ignores every attempt to change or copy it. Copy, substitute and
 * builder calls check some of their arguments for null and then return this same instance, so code
 * that transforms declarations gets the error function back unchanged. The constructor relies on
 * checkedContainer to check the container before the superclass is built.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ErrorFunctionDecl extends SimpleFunctionDeclImpl {
    public ErrorFunctionDecl(ErrorClassDecl containingDeclaration) {
        // Java requires the super call to come first, so the container null check runs inside
        // checkedContainer as an argument expression.
        super(checkedContainer(containingDeclaration), null, AnnotationSet.Companion.EMPTY, SymbolName.of("<Error function>"), MemberDeclaration.OverrideKind.DECLARATION, Marker.NONE);
        EmptyItems empty = EmptyItems.INSTANCE;
        // Both leading arguments are null and the three list arguments share EmptyItems.INSTANCE;
        // the return type is the error type made for a function return, with open modality and
        // default visibility.
        initialize(null, null, empty, empty, empty, ErrorTypes.create(ErrorKind.RETURN_TYPE_FOR_FUNCTION), ModalityKind.OPEN, DeclVisibilities.DEFAULT);
    }

    private static ErrorClassDecl checkedContainer(ErrorClassDecl containingDeclaration) {
        NullChecks.checkParameterNotNull(containingDeclaration, "containingDeclaration");
        return containingDeclaration;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final void setOverriddenDescriptors(Collection<? extends MemberDeclaration> overriddenDescriptors) {
        NullChecks.checkParameterNotNull(overriddenDescriptors, "overriddenDescriptors");
    }

    @Override
    public final SimpleFunctionDecl copyWithOwnerAndVisibility(DeclarationOwner newOwner, ModalityKind modality, DeclVisibility visibility) {
        NullChecks.checkParameterNotNull(newOwner, "newOwner");
        NullChecks.checkParameterNotNull(visibility, "visibility");
        return this;
    }

    @Override
    public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> newCopyBuilder() {
        return new FunctionDecl.CopyBuilder() {
            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setKind(MemberDeclaration.OverrideKind kind) {
                NullChecks.checkParameterNotNull(kind, "kind");
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder setValueParameters(List list) {
                return this;
            }

            @Override
            public final FunctionDecl build() {
                // ErrorFunctionDecl.this is the enclosing declaration, not the anonymous builder.
                return ErrorFunctionDecl.this;
            }

            @Override
            public final FunctionDecl.CopyBuilder setSynthesizedNames(Boolean bool) {
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setVisibility(VisibilitySpec visibility) {
                NullChecks.checkParameterNotNull(visibility, "visibility");
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setSignatureChange() {
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setReceiver(ParameterDecl value) {
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setSubstitution(Substitution substitution) {
                NullChecks.checkParameterNotNull(substitution, "substitution");
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setPreserveSource() {
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setAdditionalAnnotations(AnnotationSet additionalAnnotations) {
                NullChecks.checkParameterNotNull(additionalAnnotations, "additionalAnnotations");
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder setDropOriginal() {
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setModality(ModalityKind modality) {
                NullChecks.checkParameterNotNull(modality, "modality");
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder setHiddenForClash() {
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setReturnType(TypeRef type) {
                NullChecks.checkParameterNotNull(type, "type");
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setHiddenForResolution() {
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setOwner(DeclarationOwner owner) {
                NullChecks.checkParameterNotNull(owner, "owner");
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setName(SymbolName name) {
                NullChecks.checkParameterNotNull(name, "name");
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder setOptions(OptionsBuilder options) {
                return this;
            }

            @Override
            public final FunctionDecl.CopyBuilder<SimpleFunctionDecl> setForSubstitutionOnly() {
                return this;
            }
        };
    }

    @Override
    public final FunctionDeclImpl createCopy(MemberDeclaration.OverrideKind kind, DeclarationOwner newOwner, FunctionDecl original, Marker marker, AnnotationSet annotations, SymbolName name) {
        NullChecks.checkParameterNotNull(newOwner, "newOwner");
        NullChecks.checkParameterNotNull(kind, "kind");
        NullChecks.checkParameterNotNull(annotations, "annotations");
        return this;
    }

    @Override
    public final MemberDeclaration substitute(DeclarationOwner newOwner, ModalityKind modality, DeclVisibility visibility) {
        // Called only for its null checks on newOwner and visibility; the result is this in either
        // case.
        copyWithOwnerAndVisibility(newOwner, modality, visibility);
        return this;
    }

    @Override
    public final FunctionDecl substituteOriginal(DeclarationOwner newOwner, ModalityKind modality, DeclVisibility visibility) {
        // Same as substitute: the argument checks run, then this is returned.
        copyWithOwnerAndVisibility(newOwner, modality, visibility);
        return this;
    }

    @Override
    public final <V> V getUserData(CallableDecl.DataKey<V> key) {
        return null;
    }
}
