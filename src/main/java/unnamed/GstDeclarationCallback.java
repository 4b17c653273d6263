/*
 * Deletes the document currently selected on DocumentListActivity when the listener receives
 * action code 1; any other code does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;

public final class GstDeclarationCallback implements CustomerActionListener {
    public final DocumentListActivity activity;

    public GstDeclarationCallback(DocumentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(int i, int i1, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "data");
        // The id comes from the activity's selectedDocument at this moment, not when the dialog
        // opened. It must be non-null, and profileVM must already be set.
        if (i1 == 1) {
            ProfileDocumentsViewModel profileDocumentsViewModel = this.activity.profileVM;
            if (profileDocumentsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                throw null;
            }
            ProfileDocument selectedDocument = this.activity.selectedDocument;
            Integer id = selectedDocument != null ? selectedDocument.getId() : null;
            Intrinsics.checkNotNull(id);
            profileDocumentsViewModel.deleteDocument(id);
        }
    }
}
