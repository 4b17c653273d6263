/*
 * Describes a type in a type system: its nullability, supertypes, constructor, member scope, lower
 * and upper bounds and parameters, with operations that give back a non-nullable or re-annotated
 * TypeDescriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeDescriptor extends TypeHelper, YouTubePlayerCallbacks {
    boolean isMarkedNullable();

    TypeDescriptor makeNotNullable();

    TypeDescriptor replaceAnnotations(TypeResolver typeResolver);

    @Override
    Collection<? extends TypeDescriptor> getSupertypes();

    TypeConstructorInfo getConstructor();

    MemberScopeInfo getMemberScope();

    TypeBound getLowerBound();

    TypeBound getUpperBound();

    ArrayList getParameters();
}
