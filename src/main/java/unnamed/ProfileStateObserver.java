/*
 * Reacts to LiveData view-state updates for ProfileActivity, with the constructor's mode choosing
 * one of two handlers. Mode 0 handles help-contact data: it shows or dismisses the activity's
 * loading dialog and, on success, inflates a bottom sheet whose text names the helpline and
 * support email. Any other mode handles a list of pending profile-change requests and shows or
 * hides a marker beside each requested field. Both handlers share the activity's loading dialog
 * and write results into activity fields, contentView and pendingUpdates respectively.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beltenor.brigade.data.models.HelpData;
import com.beltenor.brigade.data.models.PendingProfileUpdateResp;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.Collection;

/**
 * Both fields are final, so an instance serves one activity and one handler for its whole
 * lifetime.
 */
public final class ProfileStateObserver implements LiveDataObserver {
    public final int mode;
    public final ProfileActivity activity;

    public ProfileStateObserver(ProfileActivity profileActivity, int i) {
        this.mode = i;
        this.activity = profileActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewState viewState;
        // Only 0 selects the help-contact handler; every other value, not just 1, falls to the
        // default branch.
        switch (this.mode) {
            case 0: {
                // help contact details shown in the account deletion sheet
                viewState = (ViewState) obj;
                ProfileActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                // A null view state or status gives -1, which matches none of the branches, so the
                // update is ignored. Index 1 is handled as an error, 2 shows the loading dialog
                // and 3 builds the sheet; any other index does nothing either.
                int statusIndex = status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (statusIndex != 1) {
                    if (statusIndex != 2) {
                        if (statusIndex == 3) {
                            // Dismissing first removes the spinner shown by the index-2 branch;
                            // the null check covers an activity that has no loading dialog.
                            Dialog loadingDialog = this$0.getLoadingDialog();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            HelpData helpData = (HelpData) viewState.getData();
                            // Missing help data or missing fields become empty strings, so the
                            // message never contains the word null; e.g. helpline 1800 and no
                            // email gives "contact us at 1800 or  to initiate the account
                            // deletion".
                            String supportEmail = "";
                            String helplineNumber;
                            if (helpData == null || (helplineNumber = helpData.getHelplineNumber()) == null) {
                                helplineNumber = "";
                            }
                            // getData is read again here instead of reusing helpData; both reads
                            // come from the same viewState.
                            HelpData helpData2 = (HelpData) viewState.getData();
                            if (helpData2 != null) {
                                String email = helpData2.getSupportEmail();
                                if (email != null) {
                                    supportEmail = email;
                                }
                            }
                            // Each success update builds and shows a fresh sheet with its own
                            // newly inflated view.
                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this$0, R.style.AppBottomSheetDialogTheme);
                            View inflate = this$0.getLayoutInflater().inflate(R.layout.btm_delete_my_account, null);
                            Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…_delete_my_account, null)");
                            // The inflated view is stored on the activity, and the sheet below
                            // reads it back from that field rather than from the local variable.
                            this$0.contentView = inflate;
                            ((TextView) inflate.findViewById(R.id.thirdTitle))
                                    .setText("To settle any outstanding transactions and complete contract termination, please contact us at "
                                    + helplineNumber + " or " + supportEmail + " to initiate the account deletion");
                            // A cancelable sheet can be closed with the back key.
                            bottomSheetDialog.setCancelable(true);
                            View view = this$0.contentView;
                            if (view != null) {
                                bottomSheetDialog.setContentView(view);
                                bottomSheetDialog.show();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("deleteBottomSheetDialogView");
                                throw null;
                            }
                        }
                    } else {
                        // The loading index only shows the dialog; no sheet is created or touched.
                        Dialog loadingDialog = this$0.getLoadingDialog();
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                } else {
                    // Any non-null error is toasted, even an empty one, and the dialog is
                    // dismissed whether or not a toast appears.
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(this$0, error);
                    }
                    Dialog loadingDialog = this$0.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                return;
            }
            default: {
                // pending profile change requests: mark each requested field
                viewState = (ViewState) obj;
                // Status routing is the same as in mode 0; only the success and error handling
                // differ.
                ProfileActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                int statusIndex = status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (statusIndex != 1) {
                    if (statusIndex != 2) {
                        if (statusIndex == 3) {
                            Dialog loadingDialog = this$0.getLoadingDialog();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            Collection pendingList = (Collection) viewState.getData();
                            // A null or empty list returns early, leaving every marker and the
                            // previous pendingUpdates value as they were.
                            if (pendingList != null && !pendingList.isEmpty()) {
                                // The response is kept on the activity and also read by index
                                // below, since it serves both as a Collection and through size and
                                // get.
                                this$0.pendingUpdates = (PendingProfileUpdateResp) viewState.getData();
                                // size is read once, before the loop starts.
                                int size = ((PendingProfileUpdateResp) viewState.getData()).size();
                                for (int i = 0; i < size; i++) {
                                    String field = ((PendingProfileUpdateResp) viewState.getData()).get(i).getField();
                                    TextView textView;
                                    ImageView imageView;
                                    // Each request's field name is compared with the activity's
                                    // field constants. The name field updates a TextView and the
                                    // other fields an ImageView; an unmatched name leaves both
                                    // null, so the status step below changes nothing.
                                    if (Intrinsics.areEqual(field, this$0.FIELD_NAME)) {
                                        textView = (TextView) this$0.findViewById(R.id.tv_name_status);
                                        imageView = null;
                                    } else if (Intrinsics.areEqual(field, this$0.FIELD_ADDRESS)) {
                                        imageView = (ImageView) this$0.findViewById(R.id.addressReqIV);
                                        textView = null;
                                    } else if (Intrinsics.areEqual(field, this$0.getFIELD_PHONE())) {
                                        imageView = (ImageView) this$0.findViewById(R.id.contactReqIV);
                                        textView = null;
                                    } else if (Intrinsics.areEqual(field, this$0.getFIELD_EMAIL())) {
                                        imageView = (ImageView) this$0.findViewById(R.id.emailReqIV);
                                        textView = null;
                                    } else if (Intrinsics.areEqual(field, this$0.getFIELD_COMPANY_NAME())) {
                                        imageView = (ImageView) this$0.findViewById(R.id.companyReqIV);
                                        textView = null;
                                    } else if (!Intrinsics.areEqual(field, this$0.FIELD_MICRO_MARKET)) {
                                        imageView = null;
                                        textView = null;
                                    } else {
                                        imageView = (ImageView) this$0.findViewById(R.id.companyWebReqTV);
                                        textView = null;
                                    }
                                    // Statuses are compared as exact, case-sensitive strings; e.g.
                                    // "pending" matches neither value.
                                    String requestStatus = ((PendingProfileUpdateResp) viewState.getData()).get(i).getStatus();
                                    // PENDING shows the indicator and sets the
                                    // name text to the requested label. APPROVED hides it
                                    // and restores the edit label.
                                    if (Intrinsics.areEqual(requestStatus, "PENDING")) {
                                        if (imageView != null) {
                                            imageView.setVisibility(View.VISIBLE);
                                        }
                                        if (textView != null) {
                                            textView.setText(this$0.getResources().getString(R.string.profile_requested));
                                        }
                                    } else if (Intrinsics.areEqual(requestStatus, "APPROVED")) {
                                        if (imageView != null) {
                                            imageView.setVisibility(View.GONE);
                                        }
                                        if (textView != null) {
                                            textView.setText(this$0.getResources().getString(R.string.profile_edit));
                                        }
                                    } else if (imageView != null) {
                                        imageView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } else {
                        Dialog loadingDialog = this$0.getLoadingDialog();
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                } else {
                    // Unlike mode 0, an empty error string is not toasted; the dialog is dismissed
                    // either way.
                    String error = viewState.getError();
                    if (error != null && error.length() != 0) {
                        String errorMessage = viewState.getError();
                        if (errorMessage != null) {
                            AppUtilsKt.showToast(this$0, errorMessage);
                        }
                    }
                    Dialog loadingDialog = this$0.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                return;
            }
        }
    }
}
