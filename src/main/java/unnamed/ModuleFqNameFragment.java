/*
 * Package fragment for a module and fully qualified name whose member scope is always empty, so
 * lookups through it find no declarations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
public final class ModuleFqNameFragment extends PackageFragment {
    public ModuleFqNameFragment(ModuleDescriptor module, FqName fqName) {
        super(module, fqName);
        // These checks run after super because Java requires the super call first, so a null
        // module or name reaches the parent constructor before they fire.
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
    }

    @Override
    public final MemberScope getMemberScope() {
        return MemberScope.Empty.INSTANCE;
    }
}
