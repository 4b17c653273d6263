package unnamed

public class FunctionClassMemberScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : AbstractClassMemberScope(storageManager, containingClass) {
    /**
     * Ordinals 0 and 1 each yield one descriptor, differing only in the flag. Every other kind
     * yields none.
     */
    override fun computeMemberDescriptors(): List<FunctionDescriptor> {
        val functionClass = containingClass as FunctionClassDescriptor
        return when (functionClass.g.ordinal) {
            0 -> listOf(FunctionDescriptorFactory.create(functionClass, false))
            1 -> listOf(FunctionDescriptorFactory.create(functionClass, true))
            else -> emptyList()
        }
    }

}
