package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

/** Stand-in for Play services' check that a flag content provider may be read: it must be installed and belong to a system app. */
public final class ProviderAccess {
    private ProviderAccess() {
    }

    public static boolean isAllowed(Context context, Uri uri) {
        String authority = uri.getAuthority();
        if (authority == null) {
            return false;
        }
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, 0);
        return info != null && info.applicationInfo != null
                && (info.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
