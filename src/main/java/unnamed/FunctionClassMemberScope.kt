/*
 * Supplies the declared functions of a function-type class descriptor in Kotlin's reflection
 * internals. The class descriptor goes to GivenFunctionsMemberScope, which holds it as
 * containingClass. computeDeclaredFunctions reads it back and builds its functions through
 * FunctionInvokeDescriptor's factory, chosen by the class's function-type kind.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

public class FunctionClassMemberScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingClass) {
    /**
     * Function and SuspendFunction each yield one descriptor, differing only in the flag. Every
     * other kind yields none.
     */
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        // The cast holds for scopes built through this constructor, which accepts only a
        // FunctionClassDescriptor as the containing class.
        val functionClass = containingClass as FunctionClassDescriptor
        return when (functionClass.functionTypeKind) {
            FunctionTypeKind.Function.INSTANCE -> listOf(FunctionInvokeDescriptor::Factory.get().create(functionClass, false))
            FunctionTypeKind.SuspendFunction.INSTANCE -> listOf(FunctionInvokeDescriptor::Factory.get().create(functionClass, true))
            else -> emptyList()
        }
    }

    /**
     * The library's default: the lookup is recorded by computing the name's functions.
     */
    override fun recordLookup(name: Name, location: LookupLocation) {
        MemberScope.DefaultImpls.recordLookup(this, name, location)
    }

}
