/*
 * Decides whether the device runs Android 13 (Tiramisu) or a preview build leading to it. A static
 * block queries SDK extension versions through a nested helper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

public final class VersionUtils {

    public static final class ExtensionVersionHelper {
        public static final ExtensionVersionHelper INSTANCE = new ExtensionVersionHelper();

        /**
         * SdkExtensions exists only from API 30, so every call to this method in the static block
         * is guarded by a check for R.
         */
        public final int getExtensionVersion(int extension) {
            return SdkExtensions.getExtensionVersion(extension);
        }
    }

    static {
        ExtensionVersionHelper extensionVersionHelper = ExtensionVersionHelper.INSTANCE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            extensionVersionHelper.getExtensionVersion(30);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            extensionVersionHelper.getExtensionVersion(31);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            extensionVersionHelper.getExtensionVersion(33);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            extensionVersionHelper.getExtensionVersion(1000000);
        }
    }

    // Also true on an API 32 preview build whose codename sorts at or after "Tiramisu".
    public static final boolean isTiramisuOrNewer() {
        // Release builds at API 33 or higher return true directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below S_V2 the answer is false, so the codename check runs only on API 32.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                String str = Build.VERSION.CODENAME;
                Intrinsics.checkNotNullExpressionValue(str, "CODENAME");
                // REL marks a final release, whose codename says nothing about a later version.
                if (!Intrinsics.areEqual("REL", str)) {
                    String upperCase = str.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    String upperCase2 = "Tiramisu".toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    // Plain string order on the uppercased names: TIRAMISU compares as 0 and
                    // UPSIDEDOWNCAKE as greater, so both give true, while S is smaller and gives
                    // false.
                    if (upperCase.compareTo(upperCase2) >= 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
