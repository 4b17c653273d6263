/*
 * Gives a default member scope in which every lookup by name returns an empty list or null, so
 * subclasses override only what they actually hold. The function and variable name sets are built
 * from getContributedDescriptors, called with the matching kind and AllNamesFilter.INSTANCE, by
 * collecting the name of each named result. Because the default descriptor list is empty, both
 * name sets stay empty unless a subclass overrides getContributedDescriptors.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractMemberScope implements HasReferences {

  @Override
  public Collection getContributedVariables(Name name, LookupLocation location) {
    Intrinsics.checkNotNullParameter(name, "name");

    return EmptyList.INSTANCE;
  }

  @Override
  public Set<Name> getFunctionNames() {
    Iterable<ClassifierDescriptor> descriptors = getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, AllNamesFilter.INSTANCE);
    // A LinkedHashSet keeps names in first-seen order and drops repeats, so two descriptors that
    // share one name give a single entry.
    LinkedHashSet<Name> names = new LinkedHashSet<>();
    for (Object descriptor : descriptors) {
      // Results that are not a NamedDescriptor are skipped rather than failing a cast.
      if (descriptor instanceof NamedDescriptor) {
        Name name = ((NamedDescriptor) descriptor).getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        names.add(name);
      }
    }
    return names;
  }

  @Override
  public Collection getContributedFunctions(Name name, LookupLocation location) {
    Intrinsics.checkNotNullParameter(name, "name");

    return EmptyList.INSTANCE;
  }

  @Override
  public Set<Name> getVariableNames() {
    // Same collection as getFunctionNames, but for the VARIABLES kind.
    Iterable<ClassifierDescriptor> descriptors = getContributedDescriptors(DescriptorKindFilter.VARIABLES, AllNamesFilter.INSTANCE);
    LinkedHashSet<Name> names = new LinkedHashSet<>();
    for (Object descriptor : descriptors) {
      if (descriptor instanceof NamedDescriptor) {
        Name name = ((NamedDescriptor) descriptor).getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        names.add(name);
      }
    }
    return names;
  }

  @Override
  public Collection<ClassifierDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
    Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
    Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");

    return EmptyList.INSTANCE;
  }

  @Override
  public Set<Name> getClassifierNames() {
    // Returns null rather than an empty set, so callers must handle null here.
    return null;
  }

  @Override
  public TypeAliasDescriptor getContributedClassifier(Name name, LookupLocation location) {
    Intrinsics.checkNotNullParameter(name, "name");
    // The name is still null-checked, so a null name throws even though no classifier is ever
    // found by default.
    return null;
  }

}
