package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Forwards every member to the scope returned by i(). The name sets and getContributedClassifier
 * are final, so subclasses can change only the getContributed* lookups.
 */
abstract class AbstractScopeAdapter : MemberScope {
    /**
     * Returns the scope where all members should be delegated to.
     * @return The scope. Should not be `null`.
     */
    abstract fun i(): MemberScope

    override fun getContributedFunctions(
        name: Name,
        location: LookupLocation
    ): Collection<SimpleFunctionDescriptor> {
        return i().getContributedFunctions(name, location)
    }

    final override fun getFunctionNames(): Set<Name> {
        return i().getFunctionNames()
    }

    override fun getContributedVariables(
        name: Name,
        location: LookupLocation
    ): Collection<PropertyDescriptor> {
        return i().getContributedVariables(name, location)
    }

    final override fun getVariableNames(): Set<Name> {
        return i().getVariableNames()
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        return i().getContributedDescriptors(kindFilter, nameFilter)
    }

    final override fun getClassifierNames(): Set<Name>? {
        return i().getClassifierNames()
    }

    final override fun getContributedClassifier(
        name: Name,
        location: LookupLocation
    ): ClassifierDescriptor? {
        return i().getContributedClassifier(name, location)
    }

    /**
     * Follows nested adapters down to the innermost delegated scope.
     */
    fun h(): MemberScope {
        // Recurses through each AbstractScopeAdapter and stops at the first scope that is not an AbstractScopeAdapter.
        return if (i() is AbstractScopeAdapter)
            (i() as AbstractScopeAdapter).h()
        else i()
    }
}
