/*
 * Supplies a graph search with the neighbors of a class descriptor: the nodes for its direct
 * supertypes, resolved through the ClassOwner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class SupertypeNeighbors<N> implements GraphSearch.Neighbors {
    public final ClassOwner typeResolver;

    public SupertypeNeighbors(ClassOwner classOwner) {
        this.typeResolver = classOwner;
    }

    @Override
    public final Iterable getNeighbors(Object obj) {
        ClassDescriptor2 classDescriptor = (ClassDescriptor2) obj;
        Collection<KotlinType> supertypes = classDescriptor.getTypeConstructor().getSupertypes();
        NullChecks.checkExpression(supertypes, "it.typeConstructor.supertypes");
        Iterable<KotlinType> iterable = (Iterable) supertypes;
        ArrayList arrayList = new ArrayList();
        for (KotlinType supertype : iterable) {
            SupertypeNode node = null;
            TypeAliasDescriptor descriptor = supertype.getConstructor().getDeclarationDescriptor();
            // A supertype is skipped when its descriptor is null, its original is not a
            // ClassDescriptor2, or nodeFor returns null; kept nodes stay in supertype order, and a
            // class with no supertypes yields an empty list.
            TypeAliasDescriptor original = descriptor != null ? descriptor.getOriginal() : null;
            ClassDescriptor2 superclass = original instanceof ClassDescriptor2 ? (ClassDescriptor2) original : null;
            if (superclass != null) {
                node = this.typeResolver.nodeFor(superclass);
            }
            if (node != null) {
                arrayList.add(node);
            }
        }
        return arrayList;
    }
}
