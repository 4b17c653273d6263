/*
 * Turns view-state changes into screen updates for an UploadDocumentActivity, with actionType
 * choosing one of two branches. Both branches handle error, loading and success the same way: they
 * show a toast, then show or dismiss the activity's helper dialog. On success, branch 0 stores a
 * GST document in activity.profileDocument and calls bindDocumentDetails. Any other branch reports
 * the upload and closes the activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;

import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;

import java.util.Collection;
import java.util.List;

/**
 * Serves two view-state streams chosen by actionType. 0 handles loaded documents; any other value
 * handles an upload result.
 */
public final class GstDocumentUploadObserver
implements LiveDataObserver {
    /**
     * The screen that shares state with this observer: its helper dialog and its profileDocument
     * field.
     */
    public final UploadDocumentActivity activity;
    /**
     * Set once in the constructor, so one instance always takes the same branch for every change
     * it receives.
     */
    public final int actionType;

    public GstDocumentUploadObserver(UploadDocumentActivity uploadDocumentActivity, int actionType) {
        this.actionType = actionType;
        this.activity = uploadDocumentActivity;
    }

    /**
     * A null object leaves status null, so statusIndex stays -1 and no screen update happens.
     */
    @Override
    public final void onChanged(Object object) {
        // Stays -1 when the state or its status is null, so no branch runs.
        int statusIndex = -1;
        Status status = null;
        UploadDocumentActivity activity = this.activity;
        switch (this.actionType) {
            case 0: {
                ViewState state = (ViewState)object;
                if (state != null) {
                    status = state.getStatus();
                }
                if (status != null) {
                    // Index 1 shows the error and dismisses the dialog, 2 shows the dialog, and 3
                    // handles completion.
                    statusIndex = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (statusIndex == 1) {
                    // state is non-null here, because statusIndex is set only after a status was
                    // read from it.
                    String error = state.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(activity, error);
                    }
                    // Dismissed on error as well as on success, so the dialog shown while loading
                    // does not stay on screen.
                    Dialog dialog = activity.getHelper();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (statusIndex == 2) {
                    Dialog dialog = activity.getHelper();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (statusIndex == 3) {
                    Dialog dialog = activity.getHelper();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The data is checked for emptiness as a Collection, then read as a List whose
                    // elements are cast to ProfileDocument.
                    Collection data = (Collection)state.getData();
                    if (data != null && !data.isEmpty()) {
                        int size = ((List)state.getData()).size();
                        // The loop does not stop at a match, so the last "GST" document in the
                        // list wins.
                        for (int i = 0; i < size; ++i) {
                            // Intrinsics.areEqual handles a null type, which simply does not match
                            // "GST".
                            if (!Intrinsics.areEqual(((ProfileDocument)((List)state.getData()).get(i)).getType(), "GST")) continue;
                            activity.profileDocument = (ProfileDocument)((List)state.getData()).get(i);
                        }
                    }
                    // If no GST document was found or set earlier, a placeholder with status
                    // "PENDING_UPLOAD" is created, so bindDocumentDetails always has a document.
                    if (activity.profileDocument == null) {
                        activity.profileDocument = new ProfileDocument(null, null, null, null, "PENDING_UPLOAD", "GST",
                                null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, "Common", null);
                    }
                    // Runs only on success, after profileDocument has been given a value by the
                    // loop or the placeholder.
                    activity.bindDocumentDetails();
                }
                return;
            }
            // Every actionType other than 0 lands here, with the same error and loading handling
            // as branch 0.
            default: {
                ViewState state = (ViewState)object;
                if (state != null) {
                    status = state.getStatus();
                }
                if (status != null) {
                    statusIndex = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (statusIndex == 1) {
                    String error = state.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(activity, error);
                    }
                    Dialog dialog = activity.getHelper();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (statusIndex == 2) {
                    Dialog dialog = activity.getHelper();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (statusIndex == 3) {
                    Dialog dialog = activity.getHelper();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // A completed upload shows a short toast and closes the activity.
                    Context applicationContext = activity.getApplicationContext();
                    // The application context keeps the toast separate from the activity, which is
                    // finished on the next line.
                    AppUtilsKt.showShortToast(applicationContext, "Document Uploaded Successfully");
                    activity.finish();
                }
                return;
            }
        }
    }
}
