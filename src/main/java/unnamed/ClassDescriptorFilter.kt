package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

class ClassDescriptorFilter(val owner: ClassOwner) : Function1<CallableMemberDescriptor, Boolean> {

    override fun invoke(p1: CallableMemberDescriptor): Boolean {
        // True only for members declared here whose class's qualified name is a
        // mutable collection's. The cast throws if the container is not a class.
        return if (p1.kind == CallableMemberDescriptor.Kind.DECLARATION) {
            val containingClass = p1.containingDeclaration as ClassDescriptor
            var declarationJavaPackage =
                JavaToKotlinClassMap.INSTANCE.isMutable(DescriptorUtils.getFqName(containingClass))

            declarationJavaPackage
        } else {
            false
        }
    }
}
