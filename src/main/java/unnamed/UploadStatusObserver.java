/*
 * Observer of document-upload ViewStates for UploadDocumentActivity, with kind choosing between
 * two reactions. Both show the activity's helper dialog while loading and dismiss it on success or
 * error, toasting any error message. On success, kind 0 toasts and offers another upload. Any
 * other kind offers another upload only when the stored config enables multiRera; otherwise it
 * toasts and finishes the activity. Null states and null statuses are ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;

public final class UploadStatusObserver implements LiveDataObserver {
    /**
     * 0 picks the first reaction; every other value, not only 1, picks the second.
     */
    public final int kind;
    public final UploadDocumentActivity activity;

    public UploadStatusObserver(UploadDocumentActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Handles the state changes of the document upload calls.
     */
    @Override
    public final void onChanged(Object obj) {
        Status status;
        // Starts at 1, meaning offer another upload, and drops to 0 when multiRera is not enabled;
        // only the second branch's success case reads it.
        int amount = 1;
        final var activity = this.activity;
        switch (this.kind) {
            case 0: {
                ViewState viewState = (ViewState) obj;
                // Throws if the activity is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (viewState != null) {
                    status = viewState.getStatus();
                } else {
                    status = null;
                }
                // A null state or null status does nothing, so any dialog already shown stays as
                // it is.
                if (status != null) {
                    switch (status) {
                        case LOADING:
                            // getHelper may return null, in which case nothing is shown; each case
                            // fetches it again.
                            Dialog dialog = activity.getHelper();
                            if (dialog != null) {
                                dialog.show();
                            }
                            break;
                        case SUCCESS:
                            Dialog loadingDialog = activity.getHelper();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            Context context = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                            AppUtilsKt.showShortToast(context, "Rera Document has been updated");
                            // The activity stays open for the dialog's answer; declining closes it.
                            activity.showUploadAnotherDialog();
                            break;
                        case ERROR:
                            // viewState is non-null here because its status was read. A null
                            // message skips the toast but still dismisses the dialog.
                            String str = viewState.getError();
                            if (str != null) {
                                AppUtilsKt.showToast(activity, str);
                            }
                            loadingDialog = activity.getHelper();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            break;
                    }
                }
                return;
            }
            default: {
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (viewState != null) {
                    status = viewState.getStatus();
                } else {
                    status = null;
                }
                // Same null handling as kind 0: nothing happens without a state and status.
                if (status != null) {
                    switch (status) {
                        case LOADING:
                            Dialog dialog = activity.getHelper();
                            if (dialog != null) {
                                dialog.show();
                            }
                            break;
                        case SUCCESS:
                            Dialog loadingDialog = activity.getHelper();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }

                            ConfigResponse response = ConfigLoader.getConfig(activity);
                            ConfigData configData;
                            // A missing config, a missing JSON config or multiRera set to false
                            // all count as a single upload. For example, a null response sets
                            // amount to 0, so the activity toasts and finishes.
                            if (response == null || (configData = response.getJsonConfig()) == null
                                    || !configData.getMultiRera()) {
                                amount = 0;
                            }
                            if (amount != 0) {
                                // Multiple uploads are enabled, so the activity stays open and
                                // offers another upload.
                                activity.showUploadAnotherDialog();
                            } else {
                                // The application context keeps the toast valid after finish
                                // closes the activity.
                                Context context = activity.getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                                AppUtilsKt.showShortToast(context, "Document Uploaded Successfully");
                                activity.finish();
                            }
                            break;
                        case ERROR:
                            // As in kind 0, a null message skips the toast but still dismisses the
                            // dialog.
                            String str = viewState.getError();
                            if (str != null) {
                                AppUtilsKt.showToast(activity, str);
                            }
                            loadingDialog = activity.getHelper();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            break;
                    }
                }
                return;
            }
        }
    }
}
