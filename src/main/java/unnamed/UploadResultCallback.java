/*
 * One ActivityResultCallback class serving two launchers, chosen by callbackType. Type 0 takes a
 * map from a multiple-permission request. Any other type takes a picked image Uri and hands it to
 * the activity's launchImagePicker. Both paths write straight into the UploadDocumentActivity
 * fields or methods.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;

import java.util.Map;

public final class UploadResultCallback implements androidx.activity.result.ActivityResultCallback {

    public final int callbackType;

    public final UploadDocumentActivity activity;

    public UploadResultCallback(UploadDocumentActivity uploadDocumentActivity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = uploadDocumentActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Every value other than 0 treats the result as a Uri.
        switch (this.callbackType) {
            case 0:
                Map permissions = (Map) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                Boolean bool = (Boolean) permissions.get("android.permission.READ_EXTERNAL_STORAGE");
                // pendingFlag changes only when the map has an entry for READ_EXTERNAL_STORAGE;
                // otherwise it keeps its value.
                this.activity.pendingFlag = bool != null ? bool.booleanValue() : this.activity.pendingFlag;
                // Runs whether or not the permission was granted.
                this.activity.listItems.clear();
                return;
            default:
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                try {
                    // Any exception from launchImagePicker is caught here and shown as a toast, so
                    // it never reaches the caller.
                    this.activity.launchImagePicker(uri);
                    return;
                } catch (Exception e) {
                    AppUtilsKt.showToast(this.activity, "Unable to import image");
                    return;
                }
        }
    }
}
