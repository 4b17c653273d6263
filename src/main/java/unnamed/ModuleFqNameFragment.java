package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ModuleFqNameFragment extends PackageFragment {
    public ModuleFqNameFragment(OwnerModule module, QualifiedName fqName) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        super(module, fqName);
    }

    @Override
    public final HasReferences getReferences() {
        // Always the shared default instance; nothing is kept per fragment.
        return HasReferences.Default.INSTANCE;
    }
}
