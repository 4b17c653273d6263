/*
 * Dispatches callbacks from many screens through one class. Each instance holds a kind number and
 * a target, and every callback method casts target to the type it works on, so a mismatched
 * pairing fails with ClassCastException at the cast. onActivityResult switches on kind: kinds 5,
 * 7, 12 and 13 take a permission map, copy one Boolean into the target and clear a list, while 8,
 * 10, 11, 15, 16 and 17 take an ActivityResult and act only on RESULT_OK. Any other kind, 0
 * included, reaches the default branch, which needs an EsignFragment target. The no-argument
 * constructor instead pairs the object with a one-count CountDownLatch that onSuccess, onFailure
 * or onCanceled releases.
 */
package unnamed;

import kotlin.text.StringsKt;

import androidx.activity.result.ActivityResultCallback;


import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import androidx.core.widget.NestedScrollView;
import com.beltenor.brigade.data.ApiException;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.e_learning.ELearningActivity;
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;
import com.beltenor.brigade.utils.WorkaroundMapFragment;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;
import in.torvenor.sdk.esign.model.EsignEvent;
import in.torvenor.sdk.esign.ui.EsignFragment;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * The type of target depends on the constructor used, and each method casts it. A method from
 * another role throws ClassCastException. It also stands in for many single-method callback
 * interfaces of the app, built with a kind and the target its callback uses.
 */
public final class CallbackAdapter implements ActivityResultCallback, NestedScrollView.OnScrollChangeListener {
    /**
     * Selects the onActivityResult branch and nothing else; the other callbacks ignore it. Both
     * shorter constructors set 0, which onActivityResult routes to the default branch.
     */
    public final int kind;
    /**
     * Object the callbacks act on, set once in a constructor; its runtime type must be what the
     * invoked method casts it to, or for onActivityResult what the kind branch casts it to.
     */
    public final Object target;

    /**
     * Wraps obj with kind 0, for callbacks that ignore kind, such as a(String) with a List target
     * or onScrollChange with an ELearningActivity target.
     */
    public CallbackAdapter(Object obj) {
        this.target = obj;
        this.kind = 0;
    }

    /**
     * The first completion callback releases this count-1 latch; later calls find the count
     * already at zero and change nothing, so a waiting await() unblocks once.
     */
    public CallbackAdapter() {
        this.target = new CountDownLatch(1);
        this.kind = 0;
    }

    /**
     * Counts the latch down whatever the result, and obj is ignored. Requires the no-argument
     * constructor, since any other target fails the cast.
     */
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * A failure releases the latch exactly as success does, and exc is not kept, so a thread
     * waiting on the latch learns only that some outcome arrived.
     */
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Cancellation is the third way to release the latch; because all three outcomes count down, a
     * cancelled operation does not leave a waiter blocked.
     */
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * General form: kind picks the onActivityResult branch and target must match it, for example 8
     * with a DocListingActivity, 17 with a DocumentListActivity and 16 with a
     * ProspectManagementActivity.
     */
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Appends the "name" field of a JSON object string to the target List. optString returns its
     * default instead of throwing when the key is missing, so a parseable object adds an entry
     * even without that key.
     */
    public final void a(String str) {
        // The cast sits outside the try, so a non-List target throws instead of being printed.
        List list = (List) this.target;
        try {
            list.add(new JSONObject(str).optString("name"));
        } catch (Exception e) {
            // A malformed string such as "not json" throws JSONException inside the try; it is
            // printed and the list is left unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Fades the logo as the page scrolls and hides it past a threshold of densityDpi/160 times one
     * fifth of the banner height; i13 is the vertical scroll position in the listener's parameter
     * order. Example: densityDpi 320 gives a factor of 2 and a 500-pixel banner gives 100, so the
     * threshold is 200. scrollY 50 sets alpha to 1 - 50/200 = 0.75, and scrollY 200 or more hides
     * the logo.
     */
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i13, int oldScrollX, int oldScrollY) {
        ELearningActivity eLearningActivity = (ELearningActivity) this.target;
        int defaultFlag = ELearningActivity.Companion.getNO_SELECTION();
        Intrinsics.checkNotNullParameter(eLearningActivity, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        float scroll = i13;
        float bannerHeight = ((RoundedImageView) eLearningActivity.findViewById(R.id.bannerIV)).getHeight();
        float divisor = 5;
        // Strict comparison: at exactly the threshold the logo is hidden rather than drawn at
        // alpha 0.
        if (scroll < eLearningActivity.getResources().getDisplayMetrics().densityDpi / 160.0f * (bannerHeight / divisor)) {
            ((RoundedImageView) eLearningActivity.findViewById(R.id.logoIV)).setVisibility(View.VISIBLE);
            // Visibility is restored first because an earlier, deeper scroll may have set GONE,
            // and animating alpha alone would not show the view again.
            ViewPropertyAnimator animator = ((RoundedImageView) eLearningActivity.findViewById(R.id.logoIV)).animate();
            float threshold = ((RoundedImageView) eLearningActivity.findViewById(R.id.bannerIV)).getHeight() / divisor;
            // Alpha falls linearly from 1 at the top to 0 at the threshold. The divisor is
            // recomputed from the current banner height, so it matches the test above when the
            // height has not changed.
            animator.alpha(1.0f - scroll / (eLearningActivity.getResources().getDisplayMetrics().densityDpi / 160.0f * threshold)).start();
            return;
        }
        ((RoundedImageView) eLearningActivity.findViewById(R.id.logoIV)).setVisibility(View.GONE);
    }

    public final void h(Exception exc) {
        LoginActivity loginActivity = (LoginActivity) this.target;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        boolean isApiError = exc instanceof ApiException;
    }

    /**
     * obj is a Map from permission name to grant result for kinds 5, 7, 12 and 13, and an
     * ActivityResult for the rest; pairing the wrong launcher with a kind throws
     * ClassCastException at the cast. Each branch returns once done.
     */
    @Override
    public final void onActivityResult(Object obj) {
        // Because kind is fixed at construction, each launcher must be registered with an adapter
        // whose kind and target match the result type that launcher delivers.
        switch (this.kind) {
            case 5:
                AccountAgreementActivity accountAgreementActivity = (AccountAgreementActivity) this.target;
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(accountAgreementActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "permissions");
                // get returns null when the map lacks this permission, and then the current flag
                // is kept; a map of {READ_EXTERNAL_STORAGE: false} sets it to false. The cached
                // items are cleared in either case.
                Boolean bool = (Boolean) map.get("android.permission.READ_EXTERNAL_STORAGE");
                accountAgreementActivity.hasPendingRequest = bool != null ? bool.booleanValue() : accountAgreementActivity.hasPendingRequest;
                accountAgreementActivity.cachedItems.clear();
                return;
            case 7:
                CollateralLogoAct collateralLogoAct = (CollateralLogoAct) this.target;
                Map map2 = (Map) obj;
                Intrinsics.checkNotNullParameter(collateralLogoAct, "this$0");
                Intrinsics.checkNotNullParameter(map2, "permissions");
                // Same pattern for the camera permission: a missing key keeps
                // getCameraPermissionGranted(), and the missing-permissions list is emptied
                // whatever the answer.
                Boolean bool2 = (Boolean) map2.get("android.permission.CAMERA");
                collateralLogoAct.setCameraPermissionGranted(bool2 != null ? bool2.booleanValue() : collateralLogoAct.getCameraPermissionGranted());
                collateralLogoAct.getMissingCameraPermissions().clear();
                return;
            case 8:
                DocListingActivity docListingActivity = (DocListingActivity) this.target;
                androidx.activity.result.ActivityResult activityResult3 = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(docListingActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult3, "result");
                // Only RESULT_OK proceeds. Any other result returns without uploading or
                // tracking.
                if (activityResult3.getResultCode() == Activity.RESULT_OK) {
                    // The picked content Uri comes from the result's data Intent, or is null when
                    // there is none, and getFilePath turns it into the path used for the File.
                    String filePath = ParcelWriter.getFilePath(docListingActivity.getApplicationContext(), activityResult3.getData() != null ? activityResult3.getData().getData() : null);
                    File file = new File(filePath);
                    // The form-encoded body is built once, before any branch. Every direct upload
                    // below wraps it in a part named "file" carrying the file's own name.
                    okhttp3.RequestBody create = okhttp3.RequestBody.create(okhttp3.MultipartBody.FORM, file);
                    // A rejected file name shows a toast and returns before the tracking event and
                    // before any upload or navigation.
                    if (AppUtilsKt.isDisallowedExtension(docListingActivity, file.getName())) {
                        AppUtilsKt.showShortToast(docListingActivity, "Please check the file name");
                        return;
                    }
                    ProfileDocument profileDocument = docListingActivity.getSelectedDocument();
                    if (profileDocument != null) {
                        profileDocument.getType();
                    }
                    ProfileDocument profileDocument2 = docListingActivity.getSelectedDocument();
                    // Intrinsics.checkNotNull throws NullPointerException when no document is
                    // selected or its requireNumber is null, which stops the flow before tracking.
                    Intrinsics.checkNotNull(profileDocument2 != null ? profileDocument2.getRequireNumber() : null);
                    ProfileDocument profileDocument3 = docListingActivity.getSelectedDocument();
                    Log.e("Num====>", String.valueOf(profileDocument3 != null ? profileDocument3.getType() : null));
                    ProfileDocument profileDocument4 = docListingActivity.getSelectedDocument();
                    Log.e("Num====>", String.valueOf(profileDocument4 != null ? profileDocument4.getType() : null));
                    // The DocumentSubmitted event carries the document type and is sent before
                    // routing, so it fires for each file that passes the checks above, whichever
                    // path follows.
                    HashMap hashMap = new HashMap();
                    ProfileDocument profileDocument5 = docListingActivity.getSelectedDocument();
                    Intrinsics.checkNotNull(profileDocument5 != null ? profileDocument5.getType() : null);
                    hashMap.put("DocumentType", profileDocument5.getType());
                    WebEngageTracker.trackEventWithData("DocumentSubmitted", hashMap);
                    ProfileDocument profileDocument6 = docListingActivity.getSelectedDocument();
                    Intrinsics.checkNotNull(profileDocument6 != null ? profileDocument6.getType() : null);
                    // Number-bearing types go to UploadDocumentActivity instead of uploading here.
                    // These are pan, AADHAAR, gst, incorporation, tds, rera and MSME by
                    // case-insensitive equality, OTHER only when requireNumber is true, and any
                    // type containing "cheque". Example: "Cancelled_Cheque" matches through
                    // contains, while "other" with requireNumber false falls through to the direct
                    // upload at the end.
                    if (StringsKt.equals(profileDocument6.getType(), "pan", true) || StringsKt.equals(profileDocument6.getType(), "AADHAAR", true) || StringsKt.equals(profileDocument6.getType(), "gst", true) || StringsKt.equals(profileDocument6.getType(), "incorporation", true) || StringsKt.equals(profileDocument6.getType(), "tds", true) || StringsKt.equals(profileDocument6.getType(), "rera", true) || StringsKt.equals(profileDocument6.getType(), "MSME", true) || (StringsKt.equals(profileDocument6.getType(), "OTHER", true) && ((Boolean) profileDocument6.getRequireNumber()).booleanValue()) || StringsKt.contains(profileDocument6.getType(), "cheque", true)) {
                        ProfileDocument profileDocument7 = docListingActivity.getSelectedDocument();
                        Intrinsics.checkNotNull(profileDocument7 != null ? profileDocument7.getType() : null);
                        // A rera document is given the state from the selected title before it is
                        // put into the Intent.
                        if (StringsKt.equals(profileDocument7.getType(), "rera", true)) {
                            profileDocument7.setReraState(docListingActivity.getSelectedTitle());
                        }
                        // The upload screen receives the selected document and the File as extras;
                        // this branch uploads nothing itself and returns after launching.
                        Intent intent = new Intent(docListingActivity, UploadDocumentActivity.class);
                        intent.putExtra("profileDocument", docListingActivity.getSelectedDocument());
                        intent.putExtra("selectedFile", file);
                        docListingActivity.getUploadLauncher().launch(intent);
                        return;
                    }
                    // The agreement, address, BUSINESS_CARD and AUTHORIZATION_LETTER branches and
                    // the final fallback all call uploadAddressProof with the same part; they
                    // differ only in the type they match.
                    if (StringsKt.equals(profileDocument6.getType(), "agreement", true)) {
                        ProfileDocumentsViewModel documentListVM = docListingActivity.profileVM;
                        // A null profileVM means the activity has not assigned it yet; this throws
                        // UninitializedPropertyAccessException instead of skipping the upload.
                        if (documentListVM == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                            throw null;
                        }
                        // The selected document must have a non-null id, or checkNotNull throws
                        // before the upload; the view model is handed the whole document.
                        Integer id3 = docListingActivity.getSelectedDocument() != null ? docListingActivity.getSelectedDocument().getId() : null;
                        Intrinsics.checkNotNull(id3);
                        ProfileDocument agreementDocument = docListingActivity.getSelectedDocument();
                        Intrinsics.checkNotNull(agreementDocument);
                        documentListVM.uploadAddressProof(agreementDocument, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                        return;
                    }
                    if (StringsKt.equals(profileDocument6.getType(), "address", true)) {
                        ProfileDocumentsViewModel documentListVM2 = docListingActivity.profileVM;
                        if (documentListVM2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                            throw null;
                        }
                        Integer id4 = docListingActivity.getSelectedDocument() != null ? docListingActivity.getSelectedDocument().getId() : null;
                        Intrinsics.checkNotNull(id4);
                        ProfileDocument addressDocument = docListingActivity.getSelectedDocument();
                        Intrinsics.checkNotNull(addressDocument);
                        documentListVM2.uploadAddressProof(addressDocument, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                        return;
                    }
                    if (StringsKt.equals(profileDocument6.getType(), "BUSINESS_CARD", true)) {
                        ProfileDocumentsViewModel documentListVM3 = docListingActivity.profileVM;
                        if (documentListVM3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                            throw null;
                        }
                        Integer id5 = docListingActivity.getSelectedDocument() != null ? docListingActivity.getSelectedDocument().getId() : null;
                        Intrinsics.checkNotNull(id5);
                        ProfileDocument businessCardDocument = docListingActivity.getSelectedDocument();
                        Intrinsics.checkNotNull(businessCardDocument);
                        documentListVM3.uploadAddressProof(businessCardDocument, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                        return;
                    }
                    if (StringsKt.equals(profileDocument6.getType(), "AUTHORIZATION_LETTER", true)) {
                        ProfileDocumentsViewModel documentListVM4 = docListingActivity.profileVM;
                        if (documentListVM4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                            throw null;
                        }
                        Integer id6 = docListingActivity.getSelectedDocument() != null ? docListingActivity.getSelectedDocument().getId() : null;
                        Intrinsics.checkNotNull(id6);
                        ProfileDocument authorizationDocument = docListingActivity.getSelectedDocument();
                        Intrinsics.checkNotNull(authorizationDocument);
                        documentListVM4.uploadAddressProof(authorizationDocument, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                        return;
                    }
                    // Any type not matched above, such as OTHER with requireNumber false, is
                    // uploaded the same way.
                    ProfileDocumentsViewModel documentListVM5 = docListingActivity.profileVM;
                    if (documentListVM5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                        throw null;
                    }
                    Integer id7 = docListingActivity.getSelectedDocument() != null ? docListingActivity.getSelectedDocument().getId() : null;
                    Intrinsics.checkNotNull(id7);
                    ProfileDocument otherDocument = docListingActivity.getSelectedDocument();
                    Intrinsics.checkNotNull(otherDocument);
                    documentListVM5.uploadAddressProof(otherDocument, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                    return;
                }
                return;
            case 10:
                GenerateInvoiceActivity generateInvoiceActivity = (GenerateInvoiceActivity) this.target;
                androidx.activity.result.ActivityResult activityResult4 = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(generateInvoiceActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult4, "result");
                // Only RESULT_OK proceeds. The URI is derived from lastFileName, so that field must still
                // hold the name used when the capture was launched, and it must not be null.
                if (activityResult4.getResultCode() == Activity.RESULT_OK) {
                    String str = generateInvoiceActivity.getLastFileName();
                    Intrinsics.checkNotNull(str);
                    // createCameraUri must return non-null, or checkNotNull throws before
                    // launchImageCrop runs.
                    Uri createCameraUri = generateInvoiceActivity.createCameraUri(str);
                    Intrinsics.checkNotNull(createCameraUri);
                    generateInvoiceActivity.launchImageCrop(createCameraUri);
                    return;
                }
                return;
            case 11:
                EditInvoice editInvoice = (EditInvoice) this.target;
                androidx.activity.result.ActivityResult activityResult5 = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(editInvoice, "this$0");
                Intrinsics.checkNotNullParameter(activityResult5, "result");
                // Only RESULT_OK proceeds. The "path" extra must be present as a Uri, and its getPath()
                // value is handed on.
                if (activityResult5.getResultCode() == Activity.RESULT_OK) {
                    Intent a13 = activityResult5.getData();
                    Uri pathUri = a13 != null ? (Uri) a13.getParcelableExtra("path") : null;
                    Intrinsics.checkNotNull(pathUri);
                    try {
                        // handleSelectedFile may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        // Only the path component of the Uri is passed on; a missing extra has
                        // already thrown at checkNotNull.
                        editInvoice.handleSelectedFile(pathUri.getPath());
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            // Kind 12 needs a LeadsListFragment target, so a fragment as well as an activity can
            // be the target.
            case 12:
                LeadsListFragment leadsListFragment2 = (LeadsListFragment) this.target;
                Map map3 = (Map) obj;
                Intrinsics.checkNotNullParameter(leadsListFragment2, "this$0");
                Intrinsics.checkNotNullParameter(map3, "permissions");
                // The camera answer is stored in the fragment's flag, a missing key keeps the
                // current value, and the camera permission list is cleared afterwards.
                Boolean bool3 = (Boolean) map3.get("android.permission.CAMERA");
                leadsListFragment2.setPermissionGranted(bool3 != null ? bool3.booleanValue() : leadsListFragment2.isPermissionGranted());
                leadsListFragment2.getPermissionsCamera().clear();
                return;
            case 13:
                SignInvoiceActivity signInvoiceActivity = (SignInvoiceActivity) this.target;
                Map map4 = (Map) obj;
                Intrinsics.checkNotNullParameter(signInvoiceActivity, "this$0");
                Intrinsics.checkNotNullParameter(map4, "permissions");
                // The storage answer decides the pending-upload flag under the same
                // keep-on-missing rule, and the selected files are cleared afterwards.
                Boolean bool4 = (Boolean) map4.get("android.permission.READ_EXTERNAL_STORAGE");
                signInvoiceActivity.setPendingUpload(bool4 != null ? bool4.booleanValue() : signInvoiceActivity.isPendingUpload());
                signInvoiceActivity.getSelectedFiles().clear();
                return;
            case 15:
                ProfileActivity profileActivity2 = (ProfileActivity) this.target;
                androidx.activity.result.ActivityResult activityResult6 = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                Intrinsics.checkNotNullParameter(activityResult6, "result");
                // Only RESULT_OK proceeds. The image URI is built from pendingFieldName, and the picker
                // opens with that URI.
                if (activityResult6.getResultCode() == Activity.RESULT_OK) {
                    Uri createCameraImageUri = profileActivity2.createCameraImageUri(profileActivity2.pendingFieldName);
                    // A null image Uri throws here, so openImagePicker receives a non-null Uri.
                    Intrinsics.checkNotNull(createCameraImageUri);
                    profileActivity2.openImagePicker(createCameraImageUri);
                    return;
                }
                return;
            case 16:
                ProspectManagementActivity prospectManagementActivity = (ProspectManagementActivity) this.target;
                androidx.activity.result.ActivityResult activityResult7 = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(prospectManagementActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult7, "result");
                // Only RESULT_OK triggers the refresh, starting from 0. Other results leave the list as
                // it is.
                if (activityResult7.getResultCode() == Activity.RESULT_OK) {
                    prospectManagementActivity.fetchBookings(0);
                    return;
                }
                return;
            case 17:
                DocumentListActivity documentListActivity = (DocumentListActivity) this.target;
                androidx.activity.result.ActivityResult activityResult8 = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(documentListActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult8, "result");
                // Only RESULT_OK proceeds. The same extension check as case 8 runs before any routing.
                if (activityResult8.getResultCode() == Activity.RESULT_OK) {
                    // File resolution is the same as in kind 8, but the routing below reads the
                    // selectedDocument field directly and matches types by substring.
                    String filePath2 = ParcelWriter.getFilePath(documentListActivity.getApplicationContext(), activityResult8.getData() != null ? activityResult8.getData().getData() : null);
                    File file2 = new File(filePath2);
                    okhttp3.RequestBody create2 = okhttp3.RequestBody.create(okhttp3.MultipartBody.FORM, file2);
                    if (AppUtilsKt.isDisallowedExtension(documentListActivity, file2.getName())) {
                        AppUtilsKt.showShortToast(documentListActivity, "Please check the file name");
                        return;
                    }
                    // selectedDocument must be set and have a non-null type, or the first
                    // checkNotNull throws.
                    ProfileDocument profileDocument8 = documentListActivity.selectedDocument;
                    Intrinsics.checkNotNull(profileDocument8 != null ? profileDocument8.getType() : null);
                    // The checks run in order and use contains, so the first matching word wins: a
                    // type such as "ADDRESS_AGREEMENT" goes to the agreement upload. Unlike kind
                    // 8, a type that matches none of the four returns without uploading or showing
                    // a message.
                    if (StringsKt.contains(profileDocument8.getType(), "agreement", true)) {
                        // A null agreementVM skips the upload silently, whereas a null profileVM
                        // in the branches below throws.
                        SignDocumentViewModel signDocumentViewModel = documentListActivity.agreementVM;
                        if (signDocumentViewModel != null) {
                            signDocumentViewModel.uploadSignedAgreement2(okhttp3.MultipartBody.Part.createFormData("file", file2.getName(), create2));
                            return;
                        }
                        return;
                    }
                    ProfileDocument profileDocument9 = documentListActivity.selectedDocument;
                    Intrinsics.checkNotNull(profileDocument9 != null ? profileDocument9.getType() : null);
                    if (StringsKt.contains(profileDocument9.getType(), "address", true)) {
                        ProfileDocumentsViewModel profileDocumentsViewModel = documentListActivity.profileVM;
                        if (profileDocumentsViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                            throw null;
                        }
                        ProfileDocument profileDocument10 = documentListActivity.selectedDocument;
                        Intrinsics.checkNotNull(profileDocument10);
                        profileDocumentsViewModel.uploadAddressProof(profileDocument10, okhttp3.MultipartBody.Part.createFormData("file", file2.getName(), create2));
                        return;
                    }
                    ProfileDocument profileDocument11 = documentListActivity.selectedDocument;
                    Intrinsics.checkNotNull(profileDocument11 != null ? profileDocument11.getType() : null);
                    if (StringsKt.contains(profileDocument11.getType(), "BUSINESS_CARD", true)) {
                        ProfileDocumentsViewModel profileViewModel22 = documentListActivity.profileVM;
                        if (profileViewModel22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                            throw null;
                        }
                        ProfileDocument profileDocument12 = documentListActivity.selectedDocument;
                        Intrinsics.checkNotNull(profileDocument12);
                        profileViewModel22.uploadAddressProof(profileDocument12, okhttp3.MultipartBody.Part.createFormData("file", file2.getName(), create2));
                        return;
                    }
                    ProfileDocument profileDocument13 = documentListActivity.selectedDocument;
                    Intrinsics.checkNotNull(profileDocument13 != null ? profileDocument13.getType() : null);
                    if (StringsKt.contains(profileDocument13.getType(), "AUTHORIZATION_LETTER", true)) {
                        ProfileDocumentsViewModel profileViewModel23 = documentListActivity.profileVM;
                        if (profileViewModel23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                            throw null;
                        }
                        ProfileDocument profileDocument14 = documentListActivity.selectedDocument;
                        Intrinsics.checkNotNull(profileDocument14);
                        profileViewModel23.uploadAddressProof(profileDocument14, okhttp3.MultipartBody.Part.createFormData("file", file2.getName(), create2));
                        return;
                    }
                    return;
                }
                return;
            // Handles the signing result. RESULT_OK builds and posts the response.
            // RESULT_CANCELED closes the fragment with code -1000. Any other value
            // returns without closing or posting.
            default:
                EsignFragment esignFragment = (EsignFragment) this.target;
                androidx.activity.result.ActivityResult activityResult9 = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(esignFragment, "this$0");
                if (activityResult9.getResultCode() != Activity.RESULT_OK) {
                    if (activityResult9.getResultCode() == Activity.RESULT_CANCELED) {
                        // The close call passes -1000 in both code positions, plus a URL built
                        // from the fragment's view models and context.
                        esignFragment.close(-1000, "Signing cancelled", -1000, esignFragment.getViewModel().getUrl(esignFragment.getTorvenorViewModel(), esignFragment.requireContext()));
                        return;
                    }
                    return;
                }
                Intent a15 = activityResult9.getData();
                // signedResponse may be absent. org.json's put removes a key whose value is null,
                // so a missing extra or a missing event field leaves that key out of the JSON
                // instead of writing null.
                String stringExtra = a15 != null ? a15.getStringExtra("signedResponse") : null;
                // The keys written are documentId, seeding, msg, identifier, obj and txnId, plus
                // method set to the fixed value "FP".
                JSONObject jSONObject = new JSONObject();
                try {
                    EsignEvent currentEvent = esignFragment.getEsignViewModel().event;
                    // An event of type "seed" supplies its getSdi() as documentId with seeding
                    // true; any other type, or no event at all, uses getDocId() with seeding
                    // false.
                    if (Intrinsics.areEqual(currentEvent != null ? currentEvent.getEventType() : null, "seed")) {
                        EsignEvent esignEvent = esignFragment.getEsignViewModel().event;
                        jSONObject.put("documentId", esignEvent != null ? esignEvent.getSdi() : null);
                        jSONObject.put("seeding", true);
                    } else {
                        EsignEvent esignEvent2 = esignFragment.getEsignViewModel().event;
                        jSONObject.put("documentId", esignEvent2 != null ? esignEvent2.getDocId() : null);
                        jSONObject.put("seeding", false);
                    }
                    jSONObject.put("msg", stringExtra);
                    jSONObject.put("identifier", esignFragment.getTorvenorViewModel().getIdentifier());
                    EsignEvent esignEvent3 = esignFragment.getEsignViewModel().event;
                    jSONObject.put("obj", esignEvent3 != null ? esignEvent3.getAadhaarId() : null);
                    EsignEvent esignEvent4 = esignFragment.getEsignViewModel().event;
                    jSONObject.put("txnId", esignEvent4 != null ? esignEvent4.getTxnId() : null);
                    jSONObject.put("method", "FP");
                    String jSONObject2 = jSONObject.toString();
                    Intrinsics.checkNotNullExpressionValue(jSONObject2, "jsonObject.toString()");
                    // Posting to the main looper defers EsignResultRunnable until this callback
                    // has returned, and hands it the serialized JSON.
                    new Handler(Looper.getMainLooper()).post(new EsignResultRunnable(esignFragment, jSONObject2));
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
