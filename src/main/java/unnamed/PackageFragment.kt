package unnamed

/**
 * Package fragment of [module] for [fqName].
 */
abstract class PackageFragment(
    module: ModuleDescriptor,
    final override val fqName: FqName,
) : DeclarationDescriptorNonRootImpl(module, Annotations.EMPTY, fqName.g(), SourceElement.NO_SOURCE),
    PackageFragmentDescriptor {
    /**
     * Built once here, so toString() does not rebuild the string on each call.
     */
    private val description = "package $fqName of $module"

    /**
     * The module passed to the constructor is the containing declaration, so this cast holds.
     */
    final override fun getContainingDeclaration(): ModuleDescriptor =
        super.getContainingDeclaration() as ModuleDescriptor

    final override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R =
        visitor.visitPackageFragmentDescriptor(this, data)

    override fun getSource(): SourceElement = SourceElement.NO_SOURCE

    override fun toString() = description
}
