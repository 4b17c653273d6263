/*
 * A Kotlin reflection visibility for members that are both protected and package-visible, exposed
 * as one shared instance. It normalizes to plain protected and ranks itself against other
 * visibilities in compareTo.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;
public final class ProtectedAndPackageVisibility extends Visibility {

    public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE = new ProtectedAndPackageVisibility();

    public ProtectedAndPackageVisibility() {
        super("protected_and_package", true);
    }

    @Override
    public final Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }

    @Override
    public final String getInternalDisplayName() {
        return "protected/*protected and package*/";
    }

    @Override
    public final Integer compareTo(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        // The result is 0 for itself and null for Internal, which has no ordering with it. It is 1
        // for Private or PrivateToThis, which rank below it, and -1 for any other visibility; for
        // example, compareTo(Public) gives -1.
        if (Intrinsics.areEqual(this, visibility)) {
            return 0;
        }
        if (visibility == Visibilities.Internal.INSTANCE) {
            return null;
        }
        Visibilities table = Visibilities.INSTANCE;
        boolean ranksBelow = false;
        if (visibility == Visibilities.Private.INSTANCE || visibility == Visibilities.PrivateToThis.INSTANCE) {
            ranksBelow = true;
        }
        return ranksBelow ? 1 : -1;
    }
}
