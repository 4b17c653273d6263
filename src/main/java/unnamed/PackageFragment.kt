/*
 * Base class for the descriptor of one package, named by fqName, inside a module. It passes the
 * module, empty annotations, the short name of fqName and no source element to
 * DeclarationDescriptorNonRootImpl, and it routes visitors to visitPackageFragmentDescriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Package fragment of [module] for [fqName].
 */
abstract class PackageFragment(
    module: ModuleDescriptor,
    private val fqName: FqName,
) : DeclarationDescriptorNonRootImpl(module, Annotations::Companion.get().getEMPTY(), fqName.shortNameOrSpecial(), SourceElement.NO_SOURCE),
    PackageFragmentDescriptor {
    /**
     * Built once at construction, so toString does not rebuild the text.
     */
    private val description = "package $fqName of $module"

    final override fun getFqName(): FqName = fqName

    /**
     * The cast holds because the constructor passes module as the containing declaration.
     */
    final override fun getContainingDeclaration(): ModuleDescriptor =
        super.getContainingDeclaration() as ModuleDescriptor

    final override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R =
        visitor.visitPackageFragmentDescriptor(this, data)

    override fun getSource(): SourceElement = SourceElement.NO_SOURCE

    override fun toString() = description
}
