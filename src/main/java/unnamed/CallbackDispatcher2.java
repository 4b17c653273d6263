/*
 * Routes callbacks from several screens through one object. The kind passed to the constructor
 * picks a branch in onFragmentResult and onActivityResult, and each branch casts target to the
 * screen type it expects, so a mismatched kind and target pair fails with ClassCastException when
 * the callback runs. accept and apply read no kind and always cast target to one fixed type: a
 * listing screen for search queries, and an event store for cursor rows. Both fields are final and
 * set once, so an instance holds no other state and can serve repeated callbacks of the same kind.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltenor.brigade.data.models.CPDetailsSM;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.brigade.ui.mycp.MyCpListingAct;
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;
import com.beltenor.winnre.larsentoubro.R;

import in.torvenor.sdk.gateway.TorvenorActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Shared callback object; {@code kind} selects which callback an instance stands for.
 */
public final class CallbackDispatcher2 implements ActivityResultCallback, io.reactivex.functions.Consumer {
    /**
     * Branch selector read on every onFragmentResult and onActivityResult call. In
     * onFragmentResult only 0 has its own branch; in onActivityResult kinds 6 to 13 and 15 have
     * branches, and every other value, 14 included, takes the default branch.
     */
    public final int kind;
    /**
     * Receiver that each branch casts to its own type and calls back into; a null target fails at
     * that branch's Intrinsics check or at the first call made on it.
     */
    public final Object target;

    public CallbackDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 forwards to a block function. Every other kind treats target as a TorvenorActivity.
     */
    public final void onFragmentResult(String str, Bundle bundle) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    // Case 0 passes both the request key and the bundle to a two-argument
                    // function; only the key is checked for null, and the bundle is forwarded
                    // unchecked.
                    kotlin.jvm.functions.Function2 blockFunction = (kotlin.jvm.functions.Function2) target;
                    Intrinsics.checkNotNullParameter(blockFunction, "$tmp0");
                    Intrinsics.checkNotNullParameter(str, "p0");
                    blockFunction.invoke(str, bundle);
                    return;
                }
            default:
                ((TorvenorActivity) target).onTorvenorResult(str, bundle);
                return;
        }
    }

    /**
     * Search-query consumer. It stores the query and marks the list as filtered before checking
     * the network, so the filter state is kept even when the reload is refused and the prompt is
     * shown instead.
     */
    public final void accept(Object obj) {
        MyCpListingAct this$0 = (MyCpListingAct) this.target;
        String query = (String) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(query, "query");
        this$0.setSearchQuery(query);
        this$0.setFiltered(true);
        // Read before the network check, so it is fetched even on the branch that never uses it.
        EmployeeProfileViewModel viewModel = this$0.vm;
        if (AppUtilsKt.isNetworkAvailable(this$0)) {
            ((SwipeRefreshLayout) this$0.findCachedViewById(R.id.swipeHRL)).setRefreshing(true);
            EndlessRecyclerOnScrollListener scrollListener = this$0.scrollListener;
            // Resets paging state so endless scrolling starts over for the new query; when no
            // listener is set, only the reload runs.
            if (scrollListener != null) {
                scrollListener.resetState();
            }
            // Requests page 0 again with the initial query, the filtered flag just set to true and
            // the stored search query. For example, the query "abc" leads to loadCps(vm, 0,
            // initialQuery, true, "abc").
            this$0.loadCps(viewModel, 0, this$0.getInitialQuery(), this$0.isFiltered(), this$0.getSearchQuery());
        } else {
            new NetworkPrompt(this$0).show();
        }
    }

    /**
     * Cursor mapper that always returns null. For each row, column 0 is read as an int count and
     * column 1 as a source string, and one dropped-event record with reason MESSAGE_TOO_OLD is
     * written per row; an empty cursor records nothing.
     */
    public final Object apply(Object obj) {
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore this$0 = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        // Throws NullPointerException when target is null, before any row is read.
        this$0.getClass();
        while (cursor.moveToNext()) {
            int eventCount = cursor.getInt(0);
            String source = cursor.getString(1);
            this$0.recordLogEventDropped(eventCount, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MESSAGE_TOO_OLD, source);
        }
        return null;
    }

    /**
     * Activity-result entry point. obj is an ActivityResult, a Uri or a permission map depending
     * on the kind, so the contract registered with a given kind must deliver the type that its
     * branch casts to.
     */
    @Override
    public final void onActivityResult(Object obj) {
        // Used by kinds 7 and 10, which leave it null when the result carries no intent, so their
        // later null check fails in that case.
        Uri uri = null;
        Object target = this.target;
        switch (this.kind) {
            case 6:
                {
                    AccountAgreementActivity this$0 = (AccountAgreementActivity) target;
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    // Any other result code does nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Kind 6 uploads a picked document. The returned data Uri is resolved to a
                        // file path, wrapped as a form request body, and sent under the profile
                        // document's id as a multipart part named "file".
                        Context applicationContext = this$0.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        Intent intent = result.getData();
                        Uri data;
                        if (intent != null) {
                            data = intent.getData();
                        } else {
                            data = null;
                        }
                        // Throws NullPointerException when the result has no intent or the intent
                        // has no data Uri, even though the result code was OK.
                        Intrinsics.checkNotNull(data);
                        String path = ParcelWriter.getFilePath(applicationContext, data);
                        File file = new File(path);
                        okhttp3.RequestBody create = okhttp3.RequestBody.create(okhttp3.MultipartBody.FORM, file);
                        ProfileDocument profileDocument = this$0.profileDocument;
                        // profileDocument and profileVM are late-initialized; if the screen has
                        // not set them, UninitializedPropertyAccessException is thrown here and
                        // nothing is uploaded.
                        if (profileDocument == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileDocument");
                            throw null;
                        }
                        Number id = profileDocument.getId();
                        // A document without an id is skipped silently, with no toast and no
                        // upload.
                        if (id != null) {
                            int intValue = id.intValue();
                            // The file name is checked first; a disallowed name only shows a short
                            // toast, and the file is not sent.
                            if (AppUtilsKt.isDisallowedExtension(this$0, file.getName())) {
                                AppUtilsKt.showShortToast(this$0, "Please check the file name");
                            } else {
                                ProfileViewModel profileViewModel = this$0.profileVM;
                                if (profileViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                                    throw null;
                                }
                                ProfileDocument profileDocument2 = this$0.profileDocument;
                                if (profileDocument2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("profileDocument");
                                    throw null;
                                }
                                profileViewModel.upload(intValue, profileDocument2, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    // Kind 7 handles a picked logo. On OK, the file's Uri comes from the "path"
                    // extra rather than from the intent's data, and its path becomes the new logo
                    // file.
                    CollateralLogoAct this$02 = (CollateralLogoAct) target;
                    androidx.activity.result.ActivityResult result2 = (androidx.activity.result.ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    Intrinsics.checkNotNullParameter(result2, "result");
                    if (result2.getResultCode() == Activity.RESULT_OK) {
                        Intent intent2 = result2.getData();
                        if (intent2 != null) {
                            uri = (Uri) intent2.getParcelableExtra("path");
                        }
                        Intrinsics.checkNotNull(uri);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            this$02.setLogoFile(new File(uri.getPath()));
                            // Marks that a newly picked logo file is set, alongside the file
                            // stored just above.
                            this$02.setHasNewLogoFile(true);
                            ImageView imageView = (ImageView) this$02.findViewById(R.id.collateralLogo);
                            Intrinsics.checkNotNullExpressionValue(imageView, "collateralLogo");
                            String path = uri.getPath();
                            Intrinsics.checkNotNull(path);
                            // Shows the picked image in the collateralLogo view from the Uri's
                            // path; a Uri without a path fails the check just above.
                            AppUtilsKt.loadImage(imageView, path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 8:
                {
                    DocListingActivity this$03 = (DocListingActivity) target;
                    Uri it = (Uri) obj;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    // Kind 8 passes the delivered Uri on unchanged, with no result-code or null
                    // check, so the receiver must accept whatever the contract delivers.
                    this$03.onFileSelected(it);
                    return;
                }
            case 9:
                {
                    EditInvoice this$04 = (EditInvoice) target;
                    Uri selectedUri = (Uri) obj;
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    // Kind 9 hands the selected Uri to the invoice screen's image-picker launcher,
                    // also without a null check.
                    this$04.launchImagePicker(selectedUri);
                    return;
                }
            case 10:
                {
                    // Kind 10 does for a fragment what kind 7 does: the path of the "path" extra's
                    // Uri becomes the image file path, and a missing intent or extra fails the
                    // null check.
                    LeadsListFragment this$05 = (LeadsListFragment) target;
                    androidx.activity.result.ActivityResult result3 = (androidx.activity.result.ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(this$05, "this$0");
                    Intrinsics.checkNotNullParameter(result3, "result");
                    if (result3.getResultCode() == Activity.RESULT_OK) {
                        Intent intent3 = result3.getData();
                        if (intent3 != null) {
                            uri = (Uri) intent3.getParcelableExtra("path");
                        }
                        Intrinsics.checkNotNull(uri);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            this$05.setImageFile(uri.getPath());
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                    return;
                }
            case 11:
                {
                    SignInvoiceActivity this$06 = (SignInvoiceActivity) target;
                    Map permissions = (Map) obj;
                    Intrinsics.checkNotNullParameter(this$06, "this$0");
                    Intrinsics.checkNotNullParameter(permissions, "permissions");
                    // Kind 11: when the map has no READ_EXTERNAL_STORAGE entry, the previous
                    // pending-upload flag is kept; a true or false entry overwrites it. For
                    // example, {READ_EXTERNAL_STORAGE=false} sets the flag to false.
                    Boolean bool = (Boolean) permissions.get("android.permission.READ_EXTERNAL_STORAGE");
                    this$06.setPendingUpload(bool != null ? bool.booleanValue() : this$06.isPendingUpload());
                    // The selected-file list is cleared after every permission answer, whether or
                    // not access was granted.
                    this$06.getSelectedFiles().clear();
                    return;
                }
            case 12:
                {
                    LoginActivity this$07 = (LoginActivity) target;
                    Map permissions2 = (Map) obj;
                    Intrinsics.checkNotNullParameter(this$07, "this$0");
                    Intrinsics.checkNotNullParameter(permissions2, "permissions");
                    Boolean bool2 = (Boolean) permissions2.get("android.permission.POST_NOTIFICATIONS");
                    // Kind 12 keeps the old notification flag when POST_NOTIFICATIONS is missing
                    // from the map.
                    this$07.notificationPermissionGranted = bool2 != null ? bool2.booleanValue() : this$07.notificationPermissionGranted;
                    // Emptied after each answer, so a later request builds its list from scratch.
                    this$07.permissionsToRequest.clear();
                    return;
                }
            case 13:
                {
                    DocumentListFragment this$08 = (DocumentListFragment) target;
                    androidx.activity.result.ActivityResult it2 = (androidx.activity.result.ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(this$08, "this$0");
                    Intrinsics.checkNotNullParameter(it2, "it");
                    // Kind 13 ignores the result code, so any return from the launched screen
                    // reloads the documents.
                    Log.w("TAG", "warnnniinng :  getSmCpDocuments 221");
                    CpListViewModel cpListViewModel = this$08.getViewModel();
                    if (cpListViewModel != null) {
                        CPDetailsSM cPDetailsSM = this$08.getCpDetails();
                        Integer id;
                        int intValue;
                        // Falls back to id 0 when the details or their id are null. For example,
                        // details with id 42 load documents for 42, and no details load them for
                        // 0; with a null view model, nothing reloads.
                        if (cPDetailsSM != null && (id = cPDetailsSM.getId()) != null) {
                            intValue = id;
                        } else {
                            intValue = 0;
                        }
                        cpListViewModel.loadDocuments(intValue);
                    }
                    return;
                }
            case 15:
                {
                    ProjectDetailActivity this$09 = (ProjectDetailActivity) target;
                    Map permissions3 = (Map) obj;
                    Intrinsics.checkNotNullParameter(this$09, "this$0");
                    Intrinsics.checkNotNullParameter(permissions3, "permissions");
                    // Kind 15 updates the read and write storage flags separately, and each
                    // missing entry keeps its previous value.
                    Boolean bool3 = (Boolean) permissions3.get("android.permission.READ_EXTERNAL_STORAGE");
                    this$09.hasReadStoragePermission = bool3 != null ? bool3.booleanValue() : this$09.hasReadStoragePermission;
                    Boolean bool4 = (Boolean) permissions3.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    this$09.hasWriteStoragePermission = bool4 != null ? bool4.booleanValue() : this$09.hasWriteStoragePermission;
                    // Cleared after the answer, whether or not access was granted.
                    this$09.permissionsToRequest.clear();
                    return;
                }
            default:
                {
                    // Default branch, taken for kind 14 and every kind without its own case: a
                    // camera result for the document list screen.
                    DocumentListActivity this$010 = (DocumentListActivity) target;
                    androidx.activity.result.ActivityResult result4 = (androidx.activity.result.ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(this$010, "this$0");
                    Intrinsics.checkNotNullParameter(result4, "result");
                    if (result4.getResultCode() == Activity.RESULT_OK) {
                        String str = this$010.filePath;
                        // On OK, filePath must be non-null or this check throws. A Uri is built
                        // from it, must also be non-null, and is passed to the image-picker
                        // launcher; any other result code does nothing.
                        Intrinsics.checkNotNull(str);
                        Uri createCameraImageUri = this$010.createCameraImageUri(str);
                        Intrinsics.checkNotNull(createCameraImageUri);
                        this$010.launchImagePicker(createCameraImageUri);
                    }
                    return;
                }
        }
    }
}
