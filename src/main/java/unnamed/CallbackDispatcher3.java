/*
 * Routes activity-result, permission and other screen callbacks to the object held in target, and
 * onActivityResult picks its handler by kind. Depending on the branch, it uploads or opens a
 * picked file, copies a granted-permission flag into the screen and clears its pending list,
 * refreshes documents, or hands a URI to an image picker. onResult and onBudgetChanged ignore kind
 * and cast target directly, so an instance must be built with a target of the type that the
 * invoked method expects.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.ActivityResult;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.io.File;
import java.io.IOException;
import java.util.Map;


public final class CallbackDispatcher3 implements ActivityResultCallback {
    /**
     * Selects the onActivityResult branch: 3 to 8 and 11 have their own cases, and every other
     * value, including 0 to 2, 9 and 10, goes to the default upload-screen handler.
     */
    public final int kind;
    /**
     * The owning screen or fragment, cast without a type check in every method, so a target that
     * does not match the kind or method throws ClassCastException.
     */
    public final Object target;

    public CallbackDispatcher3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Treats target as a LoginActivity and obj as a SafetyNet attestation response whatever kind
     * holds, and reads the JWS result without storing or passing it on.
     */
    public final void onResult(Object obj) {
        LoginActivity loginActivity = (LoginActivity) this.target;
        com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse result = (com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse) obj;
        NullChecks.checkParameter(loginActivity, "this$0");
        result.getJwsResult();
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Only case 6 assigns this, from the returned intent's data URI.
        Uri data = null;
        Object obj2 = this.target;
        switch (this.kind) {
            case 3:
                AccountAgreementActivity accountAgreementActivity = (AccountAgreementActivity) obj2;
                ActivityResult activityResult = (ActivityResult) obj;
                NullChecks.checkParameter(accountAgreementActivity, "this$0");
                NullChecks.checkParameter(activityResult, "result");
                // Only RESULT_OK uploads; a cancelled pick leaves the screen unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    Uri uri;
                    if (intent != null) {
                        // The picked file comes back as a Uri extra under "path"; if there is no
                        // result intent or no such extra, the checkNotNull below throws before any
                        // upload starts.
                        uri = (Uri) intent.getParcelableExtra("path");
                    } else {
                        uri = null;
                    }
                    NullChecks.checkNotNull(uri);
                    try {
                        // keeps the IOException handler reachable for the Java compiler
                        if (false) {
                            throw (IOException) null;
                        }
                        // Only the URI's path component is used to build the File, so the request
                        // body reads from that filesystem path.
                        File file = new File(uri.getPath());
                        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MultipartBody.FORM, file);
                        ProfileDocument profileDocument = accountAgreementActivity.profileDocument;
                        if (profileDocument == null) {
                            NullChecks.throwUninitialized("profileDocument");
                            throw null;
                        }
                        Number id = profileDocument.getId();
                        // A document with no id drops the picked file with no message to the user.
                        if (id != null) {
                            int intValue = id.intValue();
                            // The file name is checked before the view model is read, so a
                            // disallowed name shows a toast and nothing is sent.
                            if (AppUtilsKt.isDisallowedExtension(accountAgreementActivity, file.getName())) {
                                AppUtilsKt.showShortToast(accountAgreementActivity, "Please check the file name");
                            } else {
                                ProfileViewModel profileViewModel2 = accountAgreementActivity.profileVM;
                                if (profileViewModel2 == null) {
                                    NullChecks.throwUninitialized("profileVM");
                                    throw null;
                                }
                                ProfileDocument profileDocument3 = accountAgreementActivity.profileDocument;
                                if (profileDocument3 == null) {
                                    NullChecks.throwUninitialized("profileDocument");
                                    throw null;
                                }
                                // Sends the file as a multipart form part named "file", carrying
                                // the file's own name, together with the document id and the
                                // document itself.
                                profileViewModel2.upload(intValue, profileDocument3, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestBody));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 4:
                CollateralLogoAct collateralLogoAct = (CollateralLogoAct) obj2;
                Map<String, Boolean> map = (Map) obj;
                NullChecks.checkParameter(collateralLogoAct, "this$0");
                NullChecks.checkParameter(map, "permissions");
                // When the result map has no entry for this permission, the previous flag is kept;
                // for example, a map holding only CAMERA leaves storage permission unchanged.
                Boolean bool = map.get("android.permission.READ_EXTERNAL_STORAGE");
                collateralLogoAct.setStoragePermissionGranted(bool != null ? bool.booleanValue() : collateralLogoAct.getStoragePermissionGranted());
                // The pending list is cleared after every permission result, whether it was
                // granted, denied or absent from the map.
                collateralLogoAct.getMissingPermissions().clear();
                return;
            case 5:
                DocListingActivity docListingActivity = (DocListingActivity) obj2;
                ActivityResult activityResult2 = (ActivityResult) obj;
                NullChecks.checkParameter(docListingActivity, "this$0");
                NullChecks.checkParameter(activityResult2, "it");
                // Documents are refreshed on any result code, including a cancelled screen,
                // because the result itself is never inspected.
                ProfileDocumentsViewModel profileViewModel22 = docListingActivity.profileVM;
                if (profileViewModel22 != null) {
                    profileViewModel22.refreshDocuments();
                    return;
                } else {
                    NullChecks.throwUninitialized("profileVM");
                    throw null;
                }
            case 6:
                EditInvoice editInvoice = (EditInvoice) obj2;
                ActivityResult activityResult3 = (ActivityResult) obj;
                NullChecks.checkParameter(editInvoice, "this$0");
                NullChecks.checkParameter(activityResult3, "result");
                if (activityResult3.getResultCode() == Activity.RESULT_OK) {
                    Context applicationContext = editInvoice.getApplicationContext();
                    NullChecks.checkExpression(applicationContext, "applicationContext");
                    Intent intent3 = activityResult3.getData();
                    if (intent3 != null) {
                        // A missing result intent or data URI leaves data null, so the
                        // checkNotNull below throws rather than passing null on.
                        data = intent3.getData();
                    }
                    NullChecks.checkNotNull(data);
                    // The returned URI is turned into a filesystem path with the application
                    // context before the invoice screen handles it.
                    editInvoice.handleSelectedFile(ParcelWriter.getFilePath(applicationContext, data));
                    return;
                }
                return;
            case 7:
                LeadsListFragment leadsListFragment = (LeadsListFragment) obj2;
                Map<String, Boolean> map2 = (Map) obj;
                NullChecks.checkParameter(leadsListFragment, "this$0");
                NullChecks.checkParameter(map2, "permissions");
                Boolean bool2 = map2.get("android.permission.READ_EXTERNAL_STORAGE");
                leadsListFragment.setPendingPermissionFlag(bool2 != null ? bool2.booleanValue() : leadsListFragment.getPendingPermissionFlag());
                leadsListFragment.getPermissionRequests().clear();
                return;
            case 8:
                SignInvoiceActivity signInvoiceActivity = (SignInvoiceActivity) obj2;
                Map<String, Boolean> map3 = (Map) obj;
                NullChecks.checkParameter(signInvoiceActivity, "this$0");
                NullChecks.checkParameter(map3, "permissions");
                // Same rule as the storage branches: a missing CAMERA entry keeps the current
                // cameraGranted value.
                Boolean bool3 = map3.get("android.permission.CAMERA");
                signInvoiceActivity.cameraGranted = bool3 != null ? bool3.booleanValue() : signInvoiceActivity.cameraGranted;
                // Pending files are cleared after the flag is set, whatever the grant result.
                signInvoiceActivity.getPendingFiles().clear();
                return;
            default:
                UploadDocumentActivity uploadDocumentActivity = (UploadDocumentActivity) obj2;
                ActivityResult activityResult4 = (ActivityResult) obj;
                NullChecks.checkParameter(uploadDocumentActivity, "this$0");
                NullChecks.checkParameter(activityResult4, "result");
                // Any result other than RESULT_OK, such as a cancel, ends here with no toast.
                if (activityResult4.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                try {
                    // Builds a content URI for the camera image named by fileName and opens the
                    // picker with it; any failure, including a null URI caught by checkNotNull,
                    // ends in the "Unable to import image" toast.
                    Uri imageUri = uploadDocumentActivity.createCameraImageUri(uploadDocumentActivity.fileName);
                    NullChecks.checkNotNull(imageUri);
                    uploadDocumentActivity.launchImagePicker(imageUri);
                } catch (Exception unused) {
                    AppUtilsKt.showToast(uploadDocumentActivity, "Unable to import image");
                }
                return;
            case 11:
                DocumentListActivity documentListActivity = (DocumentListActivity) obj2;
                // Here the result object is the URI itself and is passed to the picker unchecked,
                // so a null from a cancelled capture reaches launchImagePicker as null.
                Uri uri2 = (Uri) obj;
                NullChecks.checkParameter(documentListActivity, "this$0");
                documentListActivity.launchImagePicker(uri2);
                return;
        }
    }

    /**
     * Takes the slider's new bounds in lakhs, stores them in static fields shared by every filter
     * sheet, and writes both labels and the indicator's visibility.
     */
    public final void onBudgetChanged(Number minValue, Number maxValue) {
        ProjectListingFilterBottomSheet projectListingFilterBottomSheet = (ProjectListingFilterBottomSheet) this.target;
        NullChecks.checkParameter(projectListingFilterBottomSheet, "this$0");
        ProjectListingFilterBottomSheet.budgetMin = minValue.longValue();
        ProjectListingFilterBottomSheet.budgetMax = maxValue.longValue();
        // Values under 100 show as lakhs and larger ones as crores: 45 shows "₹45L", while 250
        // becomes 250 / 100 and shows "₹2.5Cr".
        if (minValue.intValue() < 100) {
            ((AppCompatTextView) projectListingFilterBottomSheet.findCachedView(R.id.tv_min_budget)).setText("₹" + minValue + "L");
        } else {
            ((AppCompatTextView) projectListingFilterBottomSheet.findCachedView(R.id.tv_min_budget)).setText("₹" + (minValue.floatValue() / 100) + "Cr");
        }
        if (maxValue.intValue() < 100) {
            ((AppCompatTextView) projectListingFilterBottomSheet.findCachedView(R.id.tv_max_budget)).setText("₹" + maxValue + "L");
        } else {
            ((AppCompatTextView) projectListingFilterBottomSheet.findCachedView(R.id.tv_max_budget)).setText("₹" + (maxValue.floatValue() / 100) + "Cr");
        }
        // The indicator is hidden only for exactly 10 and 1000; any other pair, such as 10 and
        // 900, shows it.
        if (ProjectListingFilterBottomSheet.budgetMin == 10 && ProjectListingFilterBottomSheet.budgetMax == 1000) {
            projectListingFilterBottomSheet.findCachedView(R.id.selectBudgetIndicator).setVisibility(View.GONE);
        } else {
            projectListingFilterBottomSheet.findCachedView(R.id.selectBudgetIndicator).setVisibility(View.VISIBLE);
        }
    }
}
