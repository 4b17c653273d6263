/*
 * Handles customer actions for a document list fragment. Only request code 1 has an effect: it
 * asks the fragment's view model to fetch the current document for the current CP details id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.CPDetailsSM;
import com.beltenor.brigade.data.models.ProfileDocument;

public final class ProfileEventListener implements CustomerActionListener {
    public final DocumentListFragment presenter;

    public ProfileEventListener(DocumentListFragment presenter) {

        super();
        this.presenter = presenter;
    }

    @Override
    public final void onAction(int customerId, int requestCode, Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (requestCode == 1) {
            DocumentListFragment presenter = this.presenter;
            CpListViewModel viewModel = presenter.getViewModel();
            // Nothing happens while the fragment has no view model.
            if (viewModel != null) {
                ProfileDocument currentDocument = presenter.getCurrentDocument();
                Integer documentIdValue = currentDocument != null ? currentDocument.getId() : null;
                // A missing current document or document id throws a NullPointerException here,
                // and no fetch is made.
                Intrinsics.checkNotNull(documentIdValue);
                int documentId = documentIdValue;
                CPDetailsSM cpDetails = presenter.getCpDetails();
                Integer cpId = cpDetails != null ? cpDetails.getId() : null;
                // A missing CP details object or id falls back to 0.
                int cpID = 0;
                if (cpId != null) {
                    cpID = cpId;
                }

                viewModel.fetchDocument(documentId, cpID);
            }
        }
    }
}
