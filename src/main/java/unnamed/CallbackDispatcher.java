/*
 * Routes activity results for several screens through one ActivityResultCallback: mode picks a
 * branch and delegate is the activity that branch casts to, so the pair given to the constructor
 * must agree or a ClassCastException follows. Modes 4 and 7 and the default branch read a map from
 * permission name to grant result, store one flag on the activity and empty its pending-permission
 * collection. Mode 5 parses a scanned QR payload and queues an attendance request, and mode 6
 * stores the path of a returned file Uri.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.events.EventsActivity;
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;
import com.beltenor.brigade.utils.WingmanApp;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public final class CallbackDispatcher implements ActivityResultCallback {
    /**
     * Values 4 to 7 have their own branches; every other value falls to the default, which treats
     * delegate as a DocumentListActivity.
     */
    public final int mode;
    public final Object delegate;

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.mode;
        Uri uri = null;
        Object target = this.delegate;
        switch (i) {
            case 4:
                DocListingActivity docListingActivity = (DocListingActivity) target;
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(docListingActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "permissions");
                Boolean bool = (Boolean) map.get("android.permission.CAMERA");
                // If the map has no CAMERA entry, get returns null and the activity keeps its
                // current flag instead of being set to false.
                docListingActivity.setCameraPermitted(bool != null ? bool.booleanValue() : docListingActivity.getCameraPermitted());
                docListingActivity.getCameraPermissionsNeeded().clear();
                return;
            case 5:
                EventsActivity eventsActivity = (EventsActivity) target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(eventsActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Cancelled or failed scans return without showing the
                // dialog.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        Intent intent = result.getData();
                        // With no result Intent or no qrCode extra, decoded stays null,
                        // String.valueOf turns it into the text null, and the JSONObject
                        // constructor rejects that, so control lands in the catch below.
                        String stringExtra = intent != null ? intent.getStringExtra("qrCode") : null;
                        // The tracker dialog is shown before parsing; within this method it is
                        // dismissed only in the catch.
                        Dialog dialog = eventsActivity.getTracker();
                        if (dialog != null) {
                            dialog.show();
                        }
                        String decoded = stringExtra != null ? ((jj0.a) null).a(new g32(), stringExtra) : null;
                        JSONObject jSONObject = new JSONObject(String.valueOf(decoded));
                        EventsViewModel eventsViewModel = eventsActivity.eventsViewModel;
                        if (eventsViewModel == null) {
                            // This call always throws, and the throw null only marks the branch as
                            // ending; being inside the try, the exception is handled like a parse
                            // failure: log, dismiss, toast.
                            Intrinsics.throwUninitializedPropertyAccessException("eventsViewModel");
                            throw null;
                        }
                        // getInt throws JSONException when either key is missing or not a number,
                        // which also reaches the catch.
                        int userId = jSONObject.getInt("userId");
                        int eventId = jSONObject.getInt("eventId");
                        EventsRepository repository = eventsViewModel.repository;
                        // Loading is posted before the call is queued; enqueue returns at once and
                        // the response goes to MarkAttendanceCallback, which holds the same
                        // repository.
                        repository.attendanceState.postValue(ViewState.Companion.loading());
                        WingmanApp.ServiceLocator.INSTANCE.getApiService().markAttendance(userId, eventId).enqueue(new MarkAttendanceCallback(repository));
                        return;
                    } catch (Exception e) {
                        // Any Exception thrown in the try ends here, not only JSON errors; the
                        // dialog is dismissed only if it is still showing.
                        Log.e("JSON Parser", "Error parsing data " + e.getMessage());
                        Dialog tracker = eventsActivity.getTracker();
                        if (tracker != null && tracker.isShowing()) {
                            tracker.dismiss();
                        }
                        android.widget.Toast.makeText(eventsActivity, "Could not read the QR code", android.widget.Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                GenerateInvoiceActivity generateInvoiceActivity = (GenerateInvoiceActivity) target;
                androidx.activity.result.ActivityResult it = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(generateInvoiceActivity, "this$0");
                Intrinsics.checkNotNullParameter(it, "result");
                if (it.getResultCode() == Activity.RESULT_OK) {
                    Intent intent2 = it.getData();
                    if (intent2 != null) {
                        uri = (Uri) intent2.getParcelableExtra("path");
                    }
                    // Throws NullPointerException when the result carries no data Intent or no
                    // path extra; this sits outside the try, so it propagates to the caller.
                    Intrinsics.checkNotNull(uri);
                    try {
                        // keeps the IOException handler below legal for the compiler
                        if (false) {
                            throw (IOException) null;
                        }
                        // Uri.getPath returns null for opaque URIs, so setSelectedFile can receive
                        // null.
                        generateInvoiceActivity.setSelectedFile(uri.getPath());
                        return;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                ProfileActivity profileActivity = (ProfileActivity) target;
                Map map2 = (Map) obj;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                Intrinsics.checkNotNullParameter(map2, "permissions");
                Boolean bool2 = (Boolean) map2.get("android.permission.READ_EXTERNAL_STORAGE");
                // The storage answer is written through setDataLoaded; a missing key keeps the
                // current isDataLoaded value.
                profileActivity.setDataLoaded(bool2 != null ? bool2.booleanValue() : profileActivity.isDataLoaded());
                profileActivity.getPendingFields().clear();
                return;
            default:
                // Same pattern as mode 4, but for READ_EXTERNAL_STORAGE, writing the activity's
                // fields directly.
                DocumentListActivity docListingActivity2 = (DocumentListActivity) target;
                Map map3 = (Map) obj;
                Intrinsics.checkNotNullParameter(docListingActivity2, "this$0");
                Intrinsics.checkNotNullParameter(map3, "permissions");
                Boolean bool3 = (Boolean) map3.get("android.permission.READ_EXTERNAL_STORAGE");
                docListingActivity2.storagePermissionGranted = bool3 != null ? bool3.booleanValue() : docListingActivity2.storagePermissionGranted;
                docListingActivity2.storagePermissionsNeeded.clear();
                return;
        }
    }

    public CallbackDispatcher(int i, Object obj) {
        this.mode = i;
        this.delegate = obj;
    }
}
