package unnamed

class ClassDescriptorFilter(val owner: ClassOwner) : Function1<CallableMemberDescriptor, Boolean> {

    override fun invoke(p1: CallableMemberDescriptor): Boolean {
        // True only for members declared here whose class's qualified name is a key in
        // mutableClassNames. The cast throws if the container is not a class.
        return if (p1.kind == CallableMemberDescriptor.Kind.DECLARATION) {
            val containingClass = p1.containingDeclaration as ClassDescriptor
            var declarationJavaPackage =
                ClassRegistry.mutableClassNames.containsKey(DescriptorNames.fqNameOf(containingClass))

            declarationJavaPackage
        } else {
            false
        }
    }
}
