/*
 * Activity-result contract that asks for several runtime permissions and yields a map from
 * permission name to granted flag. createIntent packs the names into the request-permissions
 * intent. getSynchronousResult answers without launching when nothing is asked or all are already
 * granted. parseResult rebuilds the map from the names and grant codes in the returned intent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        // The permissions are stored under the same extra key that parseResult reads back.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final ActivityResultContract.SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        // An empty request needs no dialog and yields an empty map at once.
        if (permissions.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(Collections.emptyMap());
        }
        boolean allGranted = true;
        for (String permission : permissions) {
            if (!(ThemeColors.checkSelfPermission(componentActivity, permission) == PackageManager.PERMISSION_GRANTED)) {
                allGranted = false;
                break;
            }
        }
        // One missing grant sends the whole request through the intent; null tells the caller to
        // launch it.
        if (!allGranted) {
            return null;
        }
        // Insertion-ordered, so entries follow request order; a repeated name keeps a single
        // entry.
        Map linkedHashMap = new LinkedHashMap();
        for (String permission : permissions) {
            linkedHashMap.put(permission, Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult<>(linkedHashMap);
    }

    @Override
    public final Object parseResult(Intent intent, int i) {
        Map map;
        // Any result code other than RESULT_OK, such as a cancel, gives an empty map rather than
        // all-false.
        if (i != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }
        if (intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null && stringArrayExtra != null) {
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                for (int grantResult : intArrayExtra) {
                    // A grant code of 0 counts as granted and anything else as denied.
                    arrayList.add(Boolean.valueOf(grantResult == 0));
                }
                map = new LinkedHashMap();
                // Names and codes pair by index up to the shorter array; e.g. three names and two
                // codes give two entries, and the third name is dropped.
                for (int k = 0; k < Math.min(stringArrayExtra.length, arrayList.size()); k++) {
                    map.put(stringArrayExtra[k], arrayList.get(k));
                }
                return map;
            }
        }
        // Reached when the intent or either extra is missing.
        map = Collections.emptyMap();
        return map;
    }
}
