/*
 * Declaration that supplies its type constructor, default type and original declaration.
 */
package unnamed;

public interface ClassifierNode extends DeclarationDescriptor {

    TypeConstructor getTypeConstructor();

    KotlinTypeBase getDefaultType();

    ClassifierNode getOriginal();
}
