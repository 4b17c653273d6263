package unnamed;

import java.util.Collection;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/** A member scope: the functions, variables and classifiers declared in one place, by name. */
public interface HasReferences {
    Collection getContributedVariables(Name name, LookupLocation location);

    Collection getContributedFunctions(Name name, LookupLocation location);

    Collection<ClassifierDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter);

    TypeAliasDescriptor getContributedClassifier(Name name, LookupLocation location);

    Set<Name> getFunctionNames();

    Set<Name> getVariableNames();

    Set<Name> getClassifierNames();
}
