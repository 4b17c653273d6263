package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class PackageVisibility extends Visibility {
    public static final PackageVisibility INSTANCE = new PackageVisibility();

    public PackageVisibility() {
        super("package", false);
    }

    @Override
    public final Integer compareTo(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        if (this == visibility) {
            return 0;
        }
        Visibilities ignored = Visibilities.INSTANCE;
        // Returns 1 (this is wider) only against Private and PrivateToThis, and -1 against any
        // other different visibility. For example, compared with Public it gives -1.
        return visibility == Visibilities.Private.INSTANCE || visibility == Visibilities.PrivateToThis.INSTANCE ? 1 : -1;
    }

    @Override
    public final String getInternalDisplayName() {
        return "public/*package*/";
    }

    @Override
    public final Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }
}
