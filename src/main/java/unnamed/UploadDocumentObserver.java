/*
 * LiveData observer for UploadDocumentActivity, where kind picks one of two handlers. Both read
 * the ViewState status and map it to a branch code; a null state or status gives -1, which matches
 * no branch, so nothing happens. Kind 0 handles loading bank details: the helper dialog shows
 * while loading and is dismissed on error or success. On success it also fills the bank form
 * fields, the account-type spinner and the account-type label from the response. Any other kind
 * handles the document upload result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.beltenor.brigade.data.models.GetBankDetailsResponse;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity;
import com.beltenor.winnre.larsentoubro.R;
import kotlin.text.StringsKt;

public final class UploadDocumentObserver implements LiveDataObserver {
    /**
     * 0 for the bank-details state; any other value for the upload state.
     */
    public final int kind;
    public final UploadDocumentActivity activity;

    public UploadDocumentObserver(UploadDocumentActivity uploadDocumentActivity, int i) {
        this.kind = i;
        this.activity = uploadDocumentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                int ind;
                Status status;
                // The unchecked cast assumes the LiveData carries bank-details ViewStates; a
                // different payload fails at the first GetBankDetailsResponse cast below.
                ViewState<GetBankDetailsResponse> obj2 = (ViewState<GetBankDetailsResponse>) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // n is reused below as a flag: 1 when the account number is null or empty, 0
                // otherwise.
                int n = 0;
                if (obj2 != null) {
                    status = obj2.getStatus();
                } else {
                    status = null;
                }
                if (status != null) {
                    // The branches treat 1 as error, 2 as loading and 3 as success, following the
                    // order of the statuses passed here.
                    ind = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                } else {
                    ind = -1;
                }
                // Error: only the dialog is dismissed; this handler shows no message.
                if (ind == 1) {
                    // getHelper() may return null, so every branch checks the dialog before using
                    // it.
                    Dialog dialog = this.activity.getHelper();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                else if (ind == 2) {
                    Dialog dialog2 = this.activity.getHelper();
                    if (dialog2 != null) {
                        dialog2.show();
                    }
                } else if (ind == 3) {
                    Dialog dialog3 = this.activity.getHelper();
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    // Success means obj2 was non-null, but getData() can still be null, so each
                    // field falls back on its own.
                    AppCompatEditText appCompatEditText = (AppCompatEditText) this.activity.findCachedView(R.id.et_account_holder_name);
                    GetBankDetailsResponse getBankDetailsResponse = (GetBankDetailsResponse) obj2.getData();
                    String s;
                    // The assignment is made inside the condition, so the empty body keeps the
                    // name; a null response or name gives "".
                    if (getBankDetailsResponse != null && (s = getBankDetailsResponse.getBeneficiaryName()) != null) {
                    }
                    else {
                        s = "";
                    }
                    appCompatEditText.setText(s);
                    AppCompatEditText appCompatEditText2 = (AppCompatEditText) this.activity.findCachedView(R.id.et_cheque_bank_name);
                    GetBankDetailsResponse getBankDetailsResponse2 = (GetBankDetailsResponse) obj2.getData();
                    String s2;
                    // Same pattern for the bank name.
                    if (getBankDetailsResponse2 != null && (s2 = getBankDetailsResponse2.getBankName()) != null) {
                    }
                    else {
                        s2 = "";
                    }
                    appCompatEditText2.setText(s2);
                    AppCompatEditText appCompatEditText3 = (AppCompatEditText) this.activity.findCachedView(R.id.et_cheque_account_number);
                    final GetBankDetailsResponse getBankDetailsResponse3 = (GetBankDetailsResponse) obj2.getData();
                    String s4;
                    if (getBankDetailsResponse3 != null) {
                        s4 = getBankDetailsResponse3.getAccountNumber();
                    }
                    else {
                        s4 = null;
                    }
                    // A null or empty number puts "" in the field; otherwise the number is read
                    // again from the response.
                    if (s4 != null && s4.length() != 0) {
                        n = 0;
                    }
                    else {
                        n = 1;
                    }
                    String s6;
                    if (n != 0) {
                        s6 = "";
                    }
                    else {
                        GetBankDetailsResponse getBankDetailsResponse5 = (GetBankDetailsResponse) obj2.getData();
                        if (getBankDetailsResponse5 != null) {
                            s6 = getBankDetailsResponse5.getAccountNumber();
                        }
                        else {
                            s6 = null;
                        }
                    }
                    appCompatEditText3.setText(s6);
                    // The routing-number field shows the IFSC code, or "" when it is null or
                    // empty.
                    AppCompatEditText appCompatEditText4 = (AppCompatEditText) this.activity.findCachedView(R.id.et_routing_number);
                    final GetBankDetailsResponse getBankDetailsResponse6 = (GetBankDetailsResponse) obj2.getData();
                    GetBankDetailsResponse getBankDetailsResponse7;
                    if (getBankDetailsResponse6 != null) {
                        getBankDetailsResponse7 = getBankDetailsResponse6;
                    }
                    else {
                        getBankDetailsResponse7 = null;
                    }
                    String s7;
                    if (getBankDetailsResponse7 != null) {
                        s7 = getBankDetailsResponse7.getIfscCode();
                    }
                    else {
                        s7 = null;
                    }
                    String s9;
                    if (s7 == null || s7.length() == 0) {
                        s9 = "";
                    }
                    else {
                        GetBankDetailsResponse getBankDetailsResponse9 = (GetBankDetailsResponse) obj2.getData();
                        if (getBankDetailsResponse9 != null) {
                            s9 = getBankDetailsResponse9.getIfscCode();
                        }
                        else {
                            s9 = null;
                        }
                    }
                    appCompatEditText4.setText(s9);
                    String accountType;
                    GetBankDetailsResponse getBankDetailsResponse10 = (GetBankDetailsResponse) obj2.getData();
                    if (getBankDetailsResponse10 != null) {
                        accountType = getBankDetailsResponse10.getAccountType();
                    }
                    else {
                        accountType = null;
                    }
                    String capitalizeFirst;
                    // "CHECKING", in any letter case, is shown as the capitalised form of
                    // "CURRENT"; any other type, or "" when it is missing, is capitalised as it
                    // is.
                    if (StringsKt.equals(accountType, "CHECKING", true)) {
                        capitalizeFirst = UploadDocumentActivity.Companion.capitalizeFirst("CURRENT");
                    }
                    else {
                        GetBankDetailsResponse getBankDetailsResponse12 = (GetBankDetailsResponse) obj2.getData();
                        String s10 = "";
                        if (getBankDetailsResponse12 != null) {
                            String accountType2;
                            accountType2 = getBankDetailsResponse12.getAccountType();
                            if (accountType2 != null) {
                                s10 = accountType2;
                            }
                        }
                        capitalizeFirst = UploadDocumentActivity.Companion.capitalizeFirst(s10);
                    }
                    String string12;
                    // The spinner moves only when accountTypes is non-empty and the response has a
                    // non-empty IFSC code; it then selects the capitalised type's index in
                    // accountTypes.
                    if (!this.activity.accountTypes.isEmpty()) {
                        GetBankDetailsResponse getBankDetailsResponse13 = (GetBankDetailsResponse) obj2.getData();
                        String ifscCode;
                        if (getBankDetailsResponse13 != null) {
                            ifscCode = getBankDetailsResponse13.getIfscCode();
                        }
                        else {
                            ifscCode = null;
                        }
                        int n11;
                        if (ifscCode != null && ifscCode.length() != 0) {
                            n11 = 0;
                        }
                        else {
                            n11 = 1;
                        }
                        if (n11 == 0) {
                            final Spinner spinner = (Spinner) this.activity.findCachedView(R.id.spinner_account_type);
                            int index = this.activity.accountTypes.indexOf(capitalizeFirst);
                            spinner.setSelection(index);
                        }
                    }
                    final AppCompatTextView appCompatTextView = (AppCompatTextView) this.activity.findCachedView(R.id.et_acc_type);
                    GetBankDetailsResponse getBankDetailsResponse15 = (GetBankDetailsResponse) obj2.getData();
                    if (getBankDetailsResponse15 != null) {
                        string12 = getBankDetailsResponse15.getIfscCode();
                    }
                    else {
                        string12 = null;
                    }
                    // With no IFSC code the label shows the "Select Account Type" prompt instead
                    // of the type, even when a type was returned.
                    appCompatTextView.setText(string12 == null || string12.length() == 0 ? "Select Account Type" : capitalizeFirst);
                }
                break;
            }

            default: {
                // Only status and error are read in this branch, so the payload type does not
                // matter.
                ViewState viewState = (ViewState) obj;
                UploadDocumentActivity uploadDocumentActivity = activity;
                Intrinsics.checkNotNullParameter(uploadDocumentActivity, "this$0");
                int i2 = -1;
                // A null state gives a null status, so i2 stays -1.
                Status status = viewState != null ? viewState.getStatus() : null;
                if (status != null) {
                    i2 = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                // Branch 1 toasts any error and dismisses the dialog, branch 2 shows the dialog,
                // and branch 3 confirms the upload and offers another upload.
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 == 3) {
                            Dialog helper = uploadDocumentActivity.getHelper();
                            if (helper != null) {
                                helper.dismiss();
                            }
                            // The success toast uses the application context, while the error
                            // toast below takes the activity.
                            Context applicationContext = uploadDocumentActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                            AppUtilsKt.showShortToast(applicationContext, "Rera Document has been updated");
                            // The activity stays open for the dialog's answer; declining closes it.
                            uploadDocumentActivity.showUploadAnotherDialog();
                        }
                    } else {
                        Dialog helper2 = uploadDocumentActivity.getHelper();
                        if (helper2 != null) {
                            helper2.show();
                        }
                    }
                } else {
                    // viewState is non-null here, since a null state leaves i2 at -1.
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(uploadDocumentActivity, error);
                    }
                    Dialog helper3 = uploadDocumentActivity.getHelper();
                    if (helper3 != null) {
                        helper3.dismiss();
                    }
                }
                break;
            }
        }
    }
}
