/*
 * Handles an action on a ProfileDocument listed by DocumentListActivity: the second argument picks
 * the action, 1 to upload, sign or open a document and 2 to delete it. The payload must be a
 * ProfileDocument. Before branching, it stores the document as the activity's selectedDocument,
 * and GstDeclarationCallback later reads that field to delete the same record. Branches then go by
 * document type, compared case-insensitively, and for some types by status. Each branch ends in a
 * storage-permission request, a new activity, an agreement view-model call or a profile view-model
 * delete.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class DocumentActionHandler implements CustomerActionListener {
    /**
     * The screen whose selection and view models every action reads or writes.
     */
    public final DocumentListActivity activity;

    public DocumentActionHandler(DocumentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(int i, int i1, Object obj) {
        // obj must be non-null, because the Kotlin check throws naming it data; the cast below
        // also requires a ProfileDocument.
        Intrinsics.checkNotNullParameter(obj, "data");
        ProfileDocument profileDocument = (ProfileDocument) obj;
        // Stored first so that GstDeclarationCallback, created in the gst branch, finds this
        // document when its own action arrives.
        this.activity.selectedDocument = profileDocument;
        // Re-read from the field, so it refers to the same object as profileDocument that was just
        // assigned.
        ProfileDocument selectedDocument = this.activity.selectedDocument;
        // Action 1: address, BUSINESS_CARD and AUTHORIZATION_LETTER documents request storage
        // permission when they may be re-uploaded. Agreement documents open or are generated, and
        // any other type goes to the upload screen.
        if (i1 == 1) {
            String type = profileDocument.getType();
            // A null type throws here, before any branch is chosen.
            Intrinsics.checkNotNull(type);
            if (StringsKt.equals(type, "address", true)) {
                // Only pending or rejected documents can be uploaded again
                if (!Intrinsics.areEqual(selectedDocument != null ? selectedDocument.getStatus() : null, "PENDING_UPLOAD")) {
                    String status = selectedDocument != null ? selectedDocument.getStatus() : null;
                    Intrinsics.checkNotNull(status);
                    // The match is exact for PENDING_UPLOAD but case-insensitive for reject, so
                    // REJECT also passes; any other status returns with nothing done.
                    if (!StringsKt.equals(status, "reject", true)) {
                        return;
                    }
                }
                DocumentListActivity.Companion.requestStoragePermissions(this.activity);
                return;
            }
            String pType = selectedDocument != null ? selectedDocument.getType() : null;
            Intrinsics.checkNotNull(pType);
            // Same status rule as for address documents.
            if (StringsKt.equals(pType, "BUSINESS_CARD", true)) {
                if (!Intrinsics.areEqual(selectedDocument != null ? selectedDocument.getStatus() : null, "PENDING_UPLOAD")) {
                    String status = selectedDocument != null ? selectedDocument.getStatus() : null;
                    Intrinsics.checkNotNull(status);
                    if (!StringsKt.equals(status, "reject", true)) {
                        return;
                    }
                }
                DocumentListActivity.Companion.requestStoragePermissions(this.activity);
                return;
            }
            String pType2 = selectedDocument != null ? selectedDocument.getType() : null;
            Intrinsics.checkNotNull(pType2);
            // Same status rule again; only the type name differs.
            if (StringsKt.equals(pType2, "AUTHORIZATION_LETTER", true)) {
                if (!Intrinsics.areEqual(selectedDocument != null ? selectedDocument.getStatus() : null, "PENDING_UPLOAD")) {
                    String status = selectedDocument != null ? selectedDocument.getStatus() : null;
                    Intrinsics.checkNotNull(status);
                    if (!StringsKt.equals(status, "reject", true)) {
                        return;
                    }
                }
                DocumentListActivity.Companion.requestStoragePermissions(this.activity);
                return;
            }
            String pType3 = selectedDocument != null ? selectedDocument.getType() : null;
            Intrinsics.checkNotNull(pType3);
            // For agreements the status test is inverted: any status other than PENDING_UPLOAD or
            // reject opens AccountAgreementActivity, while those two ask agreementVM to generate
            // the document.
            if (StringsKt.equals(pType3, "agreement", true)) {
                if (!Intrinsics.areEqual(selectedDocument != null ? selectedDocument.getStatus() : null, "PENDING_UPLOAD")) {
                    String status = selectedDocument != null ? selectedDocument.getStatus() : null;
                    Intrinsics.checkNotNull(status);
                    if (!StringsKt.equals(status, "reject", true)) {
                        Intent intent = new Intent(this.activity, AccountAgreementActivity.class);
                        // The agreement screen gets both the whole document and its link, under
                        // profileDocument and pdfLink.
                        intent.putExtra("profileDocument", this.activity.selectedDocument);
                        intent.putExtra("pdfLink", selectedDocument != null ? selectedDocument.getLink() : null);
                        this.activity.startActivity(intent);
                        return;
                    }
                }
                // Generation needs a non-null id and an initialised agreementVM; if either is
                // missing, the action does nothing.
                if (selectedDocument != null) {
                    Integer id = selectedDocument.getId();
                    if (id != null) {
                        int documentId = id.intValue();
                        SignDocumentViewModel activityVM = this.activity.agreementVM;
                        if (activityVM != null) {
                            activityVM.generateDocument(documentId);
                        }
                    }
                }
                return;
            }
            // Any type not matched above, such as gst or RERA, goes to UploadDocumentActivity with
            // no status check.
            Intent intent2 = new Intent(this.activity, UploadDocumentActivity.class);
            intent2.putExtra("profileDocument", this.activity.selectedDocument);
            this.activity.startActivity(intent2);
        } else if (i1 == 2) {
            // Action 2, delete: this rejects the document only when both id and reraId are null.
            // For example, id 12 with a null reraId passes.
            if (profileDocument.getId() == null && (selectedDocument == null || selectedDocument.getReraId() == null)) {
                Context applicationContext = this.activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                AppUtilsKt.showShortToast(applicationContext, "Invalid Document Id");
                return;
            }
            String pType4 = selectedDocument != null ? selectedDocument.getType() : null;
            Intrinsics.checkNotNull(pType4);
            // gst documents are not deleted here; the declaration dialog's callback does the
            // delete.
            if (StringsKt.equals(pType4, "gst", true)) {
                GstDeclarationDialog gstDeclarationDialog = GstDeclarationDialog.Factory.create("Declaration", "I declare that my total annual income is below 20L and I am not eligible to pay GST", "Accept", true, new GstDeclarationCallback(this.activity));
                gstDeclarationDialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme);
                gstDeclarationDialog.show(this.activity.getSupportFragmentManager(), "GstDeclerationDialog");
                return;
            }
            String pType5 = selectedDocument != null ? selectedDocument.getType() : null;
            Intrinsics.checkNotNull(pType5);
            // RERA records are deleted by reraId instead of id. A RERA document that passed the
            // check above by id alone has a null reraId, and it throws at the not-null check.
            if (StringsKt.equals(pType5, "RERA", true)) {
                ProfileDocumentsViewModel profileDocumentsViewModel = this.activity.profileVM;
                // Reading profileVM before it has been set throws
                // UninitializedPropertyAccessException.
                if (profileDocumentsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                    throw null;
                }
                Integer reraId = selectedDocument != null ? selectedDocument.getReraId() : null;
                Intrinsics.checkNotNull(reraId);
                profileDocumentsViewModel.deleteDocument(reraId);
                return;
            }
            // Every other type is deleted by its id, which must be non-null.
            ProfileDocumentsViewModel profileViewModel22 = this.activity.profileVM;
            if (profileViewModel22 != null) {
                Integer id = selectedDocument != null ? selectedDocument.getId() : null;
                Intrinsics.checkNotNull(id);
                profileViewModel22.deleteDocument(id);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("profileVM");
            throw null;
        }
    }
}
