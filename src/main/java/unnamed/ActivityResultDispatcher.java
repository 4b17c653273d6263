/*
 * Routes Android activity results back to the screen that asked for them. The class id given at
 * construction decides which owner type the stored target is cast to and how the result object is
 * read. Document-picker results become multipart file parts that are either uploaded through the
 * owner's view model or handed to an upload screen. Image URIs go to crop or picker methods, a
 * permission map updates a camera flag, and a UPI response string becomes a status code and
 * message sent to an e-sign fragment. Two extra methods reuse the same target for a player-event
 * callback and a fling-velocity lookup, so each instance needs a target of the type its caller's
 * method expects.
 */
package unnamed;

import okhttp3.RequestBody;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import android.net.Uri;
import android.view.ViewConfiguration;

import com.google.android.exoplayer2.Player;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;

import in.torvenor.sdk.esign.ui.EsignFragment;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import kotlin.text.StringsKt;

/**
 * Each instance carries one id and one owner. The same class can serve several launchers because
 * the id, not the Java type, selects the handling.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult. Ids 5 to 9 name specific screens, and any other
     * value is handled as an e-sign result.
     */
    public final int classId;
    /**
     * The owning screen or object. It is cast to a type fixed by classId or by the method called,
     * so a mismatched pairing fails with ClassCastException at the first cast.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a bad id and target pairing only shows up when a
     * callback runs.
     */
    public ActivityResultDispatcher(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Wraps the flag set in Player.Events and passes it, with the target cast to Player, to the
     * given listener. classId is not consulted, so the target must itself be the Player or the
     * cast fails.
     */
    public final void onIterationFinished(Object listener, com.google.android.exoplayer2.util.FlagSet flags) {
        ((Player.Listener) listener).onEvents((Player) target, new Player.Events(flags));
    }

    /**
     * Returns the target's scaled minimum fling velocity, boxed as an Integer. Any target that is
     * not a ViewConfiguration throws ClassCastException here.
     */
    public final Object getMinimumFlingVelocity() {
        return ((ViewConfiguration) target).getScaledMinimumFlingVelocity();
    }

    /**
     * The runtime type of result follows the launcher's contract: a permission map for id 5, an
     * ActivityResult for 6, 9 and the default, and a Uri for 7 and 8.
     */
    @Override
    public final void onActivityResult(Object result) {
        // classId picks both the owner type and the result type. Ids 5 to 9 have their own branch,
        // and every other id falls to the default branch, which treats the owner as an
        // EsignFragment.
        // Stays true unless the default branch takes a failure path. The other branches never read
        // it.
        boolean success = true;
        // Read once so that each branch can cast it to its own owner type.
        Object owner = this.target;
        switch (this.classId) {
            case 5:
                AccountAgreementActivity accountAgreementActivity = (AccountAgreementActivity) owner;
                // The result is read as a map from permission name to a Boolean grant flag.
                Map map = (Map) result;
                // checkNotNullParameter throws if the owner or the map is null, before any field
                // is touched.
                Intrinsics.checkNotNullParameter(accountAgreementActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "permissions");
                Boolean bool = (Boolean) map.get("android.permission.CAMERA");
                // A missing CAMERA key keeps the old isDownloading value, while a present key
                // copies its flag. For example, {CAMERA=false} sets it to false.
                accountAgreementActivity.isDownloading = bool != null ? bool.booleanValue() : accountAgreementActivity.isDownloading;
                // The selection list is emptied whatever the permission outcome was.
                accountAgreementActivity.selectionList.clear();
                return;
            case 6:
                DocListingActivity docListingActivity = (DocListingActivity) owner;
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(docListingActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Any other result code, including a cancel, leaves the
                // activity unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // A missing Intent or a missing path extra gives null here. checkNotNull
                        // then throws a NullPointerException, which the IOException catch does not
                        // handle.
                        Intent data = activityResult.getData();
                        Uri parcelableExtra = data != null ? (Uri) data.getParcelableExtra("path") : null;
                        Intrinsics.checkNotNull(parcelableExtra);
                        File file = null;
                        // A URI with no path leaves file null, and the whole case is then skipped
                        // without any message.
                        String path = parcelableExtra.getPath();
                        if (path != null) {
                            file = new File(path);
                        }
                        if (file != null) {
                            // The body wraps the picked file and is labelled with the multipart
                            // form media type. It is used only by the direct uploads below; the
                            // upload screen receives the File itself.
                            RequestBody create = RequestBody.create(okhttp3.MultipartBody.FORM, file);
                            if (create != null) {
                                // The file-name check runs before any document-type logic. A
                                // rejected name shows a toast and returns, so there is neither an
                                // upload nor an upload screen.
                                if (AppUtilsKt.isDisallowedExtension(docListingActivity, file.getName())) {
                                    AppUtilsKt.showShortToast(docListingActivity, "Please check the file name");
                                    return;
                                }
                                // A null selected document or a null type makes checkNotNull
                                // throw. Each later test calls getSelectedDocument() again instead
                                // of reusing this value.
                                ProfileDocument profileDocument = docListingActivity.getSelectedDocument();
                                String type = profileDocument != null ? profileDocument.getType() : null;
                                Intrinsics.checkNotNull(type);
                                // these document types are completed on the upload screen
                                openUpload:
                                {
                                    // These are exact, case-insensitive matches. For example,
                                    // "PAN" or "Gst" enters none of the nested branches, leaves
                                    // the labelled block normally and reaches the upload-screen
                                    // code after it.
                                    if (!StringsKt.equals(type, "pan", true)) {
                                        ProfileDocument profileDocument2 = docListingActivity.getSelectedDocument();
                                        String type2 = profileDocument2 != null ? profileDocument2.getType() : null;
                                        Intrinsics.checkNotNull(type2);
                                        if (!StringsKt.equals(type2, "AADHAAR", true)) {
                                            ProfileDocument profileDocument3 = docListingActivity.getSelectedDocument();
                                            String type3 = profileDocument3 != null ? profileDocument3.getType() : null;
                                            Intrinsics.checkNotNull(type3);
                                            if (!StringsKt.equals(type3, "gst", true)) {
                                                ProfileDocument profileDocument4 = docListingActivity.getSelectedDocument();
                                                String type4 = profileDocument4 != null ? profileDocument4.getType() : null;
                                                Intrinsics.checkNotNull(type4);
                                                if (!StringsKt.equals(type4, "incorporation", true)) {
                                                    ProfileDocument profileDocument5 = docListingActivity.getSelectedDocument();
                                                    String type5 = profileDocument5 != null ? profileDocument5.getType() : null;
                                                    Intrinsics.checkNotNull(type5);
                                                    if (!StringsKt.equals(type5, "tds", true)) {
                                                        ProfileDocument profileDocument6 = docListingActivity.getSelectedDocument();
                                                        String type6 = profileDocument6 != null ? profileDocument6.getType() : null;
                                                        Intrinsics.checkNotNull(type6);
                                                        if (!StringsKt.equals(type6, "rera", true)) {
                                                            ProfileDocument profileDocument7 = docListingActivity.getSelectedDocument();
                                                            String type7 = profileDocument7 != null ? profileDocument7.getType() : null;
                                                            Intrinsics.checkNotNull(type7);
                                                            if (!StringsKt.equals(type7, "MSME", true)) {
                                                                if (Intrinsics.areEqual("LandT", "LandT")) {
                                                                    ProfileDocument profileDocument8 = docListingActivity.getSelectedDocument();
                                                                    String type8 = profileDocument8 != null ? profileDocument8.getType() : null;
                                                                    Intrinsics.checkNotNull(type8);
                                                                    // OTHER with requireNumber true breaks out to the
                                                                    // upload screen. OTHER with requireNumber false
                                                                    // carries on to the direct-upload checks, and a null
                                                                    // requireNumber throws.
                                                                    if (StringsKt.equals(type8, "OTHER", true)) {
                                                                        ProfileDocument profileDocument9 = docListingActivity.getSelectedDocument();
                                                                        Boolean requireNumber = profileDocument9 != null ? profileDocument9.getRequireNumber() : null;
                                                                        Intrinsics.checkNotNull(requireNumber);
                                                                        if (requireNumber) {
                                                                            break openUpload;
                                                                        }
                                                                    }
                                                                }
                                                                // Reached for every type not in the exact-match
                                                                // list, including OTHER without a required number.
                                                                ProfileDocument profileDocument10 = docListingActivity.getSelectedDocument();
                                                                String type10 = profileDocument10 != null ? profileDocument10.getType() : null;
                                                                Intrinsics.checkNotNull(type10);
                                                                // A type containing cheque anywhere,
                                                                // case-insensitively (for example
                                                                // "cancelled_cheque"), skips this block and also
                                                                // falls out to the upload screen. Every other
                                                                // remaining type is uploaded directly and then
                                                                // returns.
                                                                if (!StringsKt.contains(type10, "cheque", true)) {
                                                                    ProfileDocument profileDocument11 = docListingActivity.getSelectedDocument();
                                                                    String type11 = profileDocument11 != null ? profileDocument11.getType() : null;
                                                                    Intrinsics.checkNotNull(type11);
                                                                    // The agreement, address, BUSINESS_CARD and
                                                                    // AUTHORIZATION_LETTER branches and the final else
                                                                    // all make the same uploadAddressProof call with a
                                                                    // form part named file. The order of the tests
                                                                    // therefore does not change the request.
                                                                    if (StringsKt.equals(type11, "agreement", true)) {
                                                                        // profileVM is a Kotlin lateinit property, so
                                                                        // reading it before it is set throws instead of
                                                                        // yielding null.
                                                                        ProfileDocumentsViewModel profileDocumentsViewModel = docListingActivity.profileVM;
                                                                        if (profileDocumentsViewModel == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                                                                            throw null;
                                                                        }
                                                                        ProfileDocument profileDocument12 = docListingActivity.getSelectedDocument();
                                                                        Integer docId = profileDocument12 != null ? profileDocument12.getId() : null;
                                                                        Intrinsics.checkNotNull(docId);
                                                                        int intValue = docId.intValue();
                                                                        ProfileDocument profileDocument13 = docListingActivity.getSelectedDocument();
                                                                        Intrinsics.checkNotNull(profileDocument13);
                                                                        // The part reuses the form-typed body created above,
                                                                        // with the picked file's own name as the filename.
                                                                        profileDocumentsViewModel.uploadAddressProof(profileDocument13, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                                                                    } else {
                                                                        ProfileDocument profileDocument14 = docListingActivity.getSelectedDocument();
                                                                        String type14 = profileDocument14 != null ? profileDocument14.getType() : null;
                                                                        Intrinsics.checkNotNull(type14);
                                                                        if (StringsKt.equals(type14, "address", true)) {
                                                                            ProfileDocumentsViewModel profileViewModel22 = docListingActivity.profileVM;
                                                                            if (profileViewModel22 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                                                                                throw null;
                                                                            }
                                                                            ProfileDocument profileDocument15 = docListingActivity.getSelectedDocument();
                                                                            Integer docId2 = profileDocument15 != null ? profileDocument15.getId() : null;
                                                                            Intrinsics.checkNotNull(docId2);
                                                                            int intValue2 = docId2.intValue();
                                                                            ProfileDocument profileDocument16 = docListingActivity.getSelectedDocument();
                                                                            Intrinsics.checkNotNull(profileDocument16);
                                                                            profileViewModel22.uploadAddressProof(profileDocument16, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                                                                        } else {
                                                                            ProfileDocument profileDocument17 = docListingActivity.getSelectedDocument();
                                                                            String type17 = profileDocument17 != null ? profileDocument17.getType() : null;
                                                                            Intrinsics.checkNotNull(type17);
                                                                            if (StringsKt.equals(type17, "BUSINESS_CARD", true)) {
                                                                                ProfileDocumentsViewModel profileViewModel23 = docListingActivity.profileVM;
                                                                                if (profileViewModel23 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                                                                                    throw null;
                                                                                }
                                                                                ProfileDocument profileDocument18 = docListingActivity.getSelectedDocument();
                                                                                Integer docId3 = profileDocument18 != null ? profileDocument18.getId() : null;
                                                                                Intrinsics.checkNotNull(docId3);
                                                                                int intValue3 = docId3.intValue();
                                                                                ProfileDocument profileDocument19 = docListingActivity.getSelectedDocument();
                                                                                Intrinsics.checkNotNull(profileDocument19);
                                                                                profileViewModel23.uploadAddressProof(profileDocument19, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                                                                            } else {
                                                                                ProfileDocument profileDocument20 = docListingActivity.getSelectedDocument();
                                                                                String type20 = profileDocument20 != null ? profileDocument20.getType() : null;
                                                                                Intrinsics.checkNotNull(type20);
                                                                                if (StringsKt.equals(type20, "AUTHORIZATION_LETTER", true)) {
                                                                                    ProfileDocumentsViewModel profileViewModel24 = docListingActivity.profileVM;
                                                                                    if (profileViewModel24 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                                                                                        throw null;
                                                                                    }
                                                                                    ProfileDocument profileDocument21 = docListingActivity.getSelectedDocument();
                                                                                    Integer docId4 = profileDocument21 != null ? profileDocument21.getId() : null;
                                                                                    Intrinsics.checkNotNull(docId4);
                                                                                    int intValue4 = docId4.intValue();
                                                                                    ProfileDocument profileDocument22 = docListingActivity.getSelectedDocument();
                                                                                    Intrinsics.checkNotNull(profileDocument22);
                                                                                    profileViewModel24.uploadAddressProof(profileDocument22, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                                                                                } else {
                                                                                    ProfileDocumentsViewModel profileViewModel25 = docListingActivity.profileVM;
                                                                                    if (profileViewModel25 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                                                                                        throw null;
                                                                                    }
                                                                                    ProfileDocument profileDocument23 = docListingActivity.getSelectedDocument();
                                                                                    Integer docId5 = profileDocument23 != null ? profileDocument23.getId() : null;
                                                                                    Intrinsics.checkNotNull(docId5);
                                                                                    int intValue5 = docId5.intValue();
                                                                                    ProfileDocument profileDocument24 = docListingActivity.getSelectedDocument();
                                                                                    Intrinsics.checkNotNull(profileDocument24);
                                                                                    profileViewModel25.uploadAddressProof(profileDocument24, okhttp3.MultipartBody.Part.createFormData("file", file.getName(), create));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Returning here keeps a direct upload from also
                                                                    // reaching the upload-screen launch below.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached for the exact-match types, for OTHER that needs a
                                // number, and for any type containing cheque.
                                ProfileDocument profileDocument25 = docListingActivity.getSelectedDocument();
                                String type25 = profileDocument25 != null ? profileDocument25.getType() : null;
                                Intrinsics.checkNotNull(type25);
                                // Only for rera, the currently selected title is stored on the
                                // document as its state. The document then carries it inside the
                                // profileDocument extra.
                                if (StringsKt.equals(type25, "rera", true)) {
                                    ProfileDocument profileDocument26 = docListingActivity.getSelectedDocument();
                                    if (profileDocument26 != null) {
                                        profileDocument26.setReraState(docListingActivity.getSelectedTitle());
                                    }
                                }
                                // The document and the picked File travel to the upload screen as
                                // Intent extras.
                                Intent intent = new Intent(docListingActivity, UploadDocumentActivity.class);
                                intent.putExtra("profileDocument", docListingActivity.getSelectedDocument());
                                intent.putExtra("selectedFile", file);
                                // Starting the screen through the activity's uploadLauncher means
                                // its result goes to the callback registered with that launcher,
                                // not to this case.
                                docListingActivity.getUploadLauncher().launch(intent);
                            }
                        }
                    } catch (IOException e) {
                        // An IOException is only printed; the activity gets no toast and no state
                        // change.
                        e.printStackTrace();
                    }
                }
                return;
            case 7:
                GenerateInvoiceActivity generateInvoiceActivity = (GenerateInvoiceActivity) owner;
                // The result is the Uri chosen by the picker, which may be null.
                Uri uri = (Uri) result;
                Intrinsics.checkNotNullParameter(generateInvoiceActivity, "this$0");
                // A null URI is ignored, and only a real one starts cropping.
                if (uri != null) {
                    generateInvoiceActivity.launchImageCrop(uri);
                    return;
                }
                return;
            case 8:
                ProfileActivity profileActivity = (ProfileActivity) owner;
                Uri uri2 = (Uri) result;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Unlike case 7, the URI is passed on without a null check, so a null URI reaches
                // openImagePicker as well.
                profileActivity.openImagePicker(uri2);
                return;
            case 9:
                DocumentListActivity documentListActivity = (DocumentListActivity) owner;
                ActivityResult activityResult2 = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(documentListActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // Other result codes do nothing.
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    Intent data2 = activityResult2.getData();
                    Uri parcelableExtra2 = data2 != null ? (Uri) data2.getParcelableExtra("path") : null;
                    // Here the null check runs before the try, so a missing Intent or path extra
                    // throws outside it.
                    Intrinsics.checkNotNull(parcelableExtra2);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Uri.getPath() can return null, and new File(null) then throws a
                        // NullPointerException that the IOException catch does not handle.
                        File file2 = new File(parcelableExtra2.getPath());
                        // The body and the part built from it are the same for whichever upload
                        // below is chosen.
                        RequestBody create2 = RequestBody.create(okhttp3.MultipartBody.FORM, file2);
                        // As in case 6, a rejected file name stops here with a toast before any
                        // type is inspected.
                        if (AppUtilsKt.isDisallowedExtension(documentListActivity, file2.getName())) {
                            AppUtilsKt.showShortToast(documentListActivity, "Please check the file name");
                            return;
                        }
                        // The tests below use contains, not equals, and the first match wins in
                        // the order agreement, address, BUSINESS_CARD, AUTHORIZATION_LETTER. For
                        // example, "rent_agreement_address" goes only to the agreement upload.
                        ProfileDocument profileDocument27 = documentListActivity.selectedDocument;
                        String type27 = profileDocument27 != null ? profileDocument27.getType() : null;
                        Intrinsics.checkNotNull(type27);
                        if (StringsKt.contains(type27, "agreement", true)) {
                            SignDocumentViewModel signDocumentViewModel = documentListActivity.agreementVM;
                            // A null agreementVM drops the agreement upload without a message,
                            // whereas a missing profileVM below throws.
                            if (signDocumentViewModel != null) {
                                signDocumentViewModel.uploadSignedAgreement2(okhttp3.MultipartBody.Part.createFormData("file", file2.getName(), create2));
                                return;
                            }
                            return;
                        }
                        ProfileDocument profileDocument28 = documentListActivity.selectedDocument;
                        String type28 = profileDocument28 != null ? profileDocument28.getType() : null;
                        Intrinsics.checkNotNull(type28);
                        // Address, business-card and authorization-letter types all make the same
                        // uploadAddressProof call with the selected document; they differ only in
                        // which substring matched.
                        if (StringsKt.contains(type28, "address", true)) {
                            ProfileDocumentsViewModel profileViewModel26 = documentListActivity.profileVM;
                            if (profileViewModel26 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                                throw null;
                            }
                            ProfileDocument profileDocument29 = documentListActivity.selectedDocument;
                            Intrinsics.checkNotNull(profileDocument29);
                            profileViewModel26.uploadAddressProof(profileDocument29, okhttp3.MultipartBody.Part.createFormData("file", file2.getName(), create2));
                            return;
                        }
                        ProfileDocument profileDocument30 = documentListActivity.selectedDocument;
                        String type30 = profileDocument30 != null ? profileDocument30.getType() : null;
                        Intrinsics.checkNotNull(type30);
                        if (StringsKt.contains(type30, "BUSINESS_CARD", true)) {
                            ProfileDocumentsViewModel profileViewModel27 = documentListActivity.profileVM;
                            if (profileViewModel27 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                                throw null;
                            }
                            ProfileDocument profileDocument31 = documentListActivity.selectedDocument;
                            Intrinsics.checkNotNull(profileDocument31);
                            profileViewModel27.uploadAddressProof(profileDocument31, okhttp3.MultipartBody.Part.createFormData("file", file2.getName(), create2));
                            return;
                        }
                        ProfileDocument profileDocument32 = documentListActivity.selectedDocument;
                        String type32 = profileDocument32 != null ? profileDocument32.getType() : null;
                        Intrinsics.checkNotNull(type32);
                        if (StringsKt.contains(type32, "AUTHORIZATION_LETTER", true)) {
                            ProfileDocumentsViewModel profileViewModel28 = documentListActivity.profileVM;
                            if (profileViewModel28 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                                throw null;
                            }
                            ProfileDocument profileDocument33 = documentListActivity.selectedDocument;
                            Intrinsics.checkNotNull(profileDocument33);
                            profileViewModel28.uploadAddressProof(profileDocument33, okhttp3.MultipartBody.Part.createFormData("file", file2.getName(), create2));
                            return;
                        }
                        // A type matching none of the four substrings, such as pan, does nothing
                        // on this screen: no upload and no toast.
                        return;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // The result code is not read here; only the returned Intent and its response
                // extra decide the outcome.
                EsignFragment esignFragment = (EsignFragment) owner;
                ActivityResult activityResult3 = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(esignFragment, "this$0");
                // A null Intent leads to the failure pair.
                Intent data3 = activityResult3.getData();
                int i;
                String str;
                if (data3 != null) {
                    // A missing response extra also counts as failure, while a present one is
                    // handed to the parser.
                    String stringExtra = data3.getStringExtra("response");
                    if (stringExtra != null) {
                        try {
                            // parseResponse turns the raw response string into an object whose
                            // transaction status is an enum. Only the constant at ordinal 1 counts
                            // as success.
                            int ordinal = UpiApps.INSTANCE.parseResponse(stringExtra).getTransactionStatus().ordinal();
                            // Ordinal 0 and any ordinal above 1 both take the else branch. For
                            // example, ordinal 2 reports 1104 with success false.
                            if (ordinal != 0 && ordinal == 1) {
                                i = 1103;
                                str = "Mandate created successfully";
                            } else {
                                i = 1104;
                                str = "UPI authentication failure";
                                success = false;
                            }
                        } catch (Exception e) {
                            i = 1104;
                            str = "UPI authentication failure";
                            success = false;
                        }
                    } else {
                        i = 1104;
                        str = "UPI authentication failure";
                        success = false;
                    }
                } else {
                    i = 1104;
                    str = "UPI authentication failure";
                    success = false;
                }
                // Each result sends exactly one triple to the fragment: 1103 with the success
                // message and true, or 1104 with the failure message and false.
                esignFragment.sendResultToWeb(i, str, success);
                return;
        }
    }
}
