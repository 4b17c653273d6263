package unnamed;

import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;

/**
 * The Aadhaar OTP sheet's report on the invoice signing screen: once the code is verified the
 * invoice moves to PROCESSING, as after an SDK signing success.
 */
public final class SignInvoiceOtpListener implements CustomerActionListener {
    public final SignInvoiceActivity activity;

    public SignInvoiceOtpListener(SignInvoiceActivity signInvoiceActivity) {
        this.activity = signInvoiceActivity;
    }

    @Override
    public final void onAction(int position, int action, Object data) {
        AccountSummaryViewModel viewModel = this.activity.getInvoiceViewModel();
        if (action == OtpDialogActionsKt.HAPPYNEST_PRE_REGISTRATION_OTP_SUCCESS_ACTION && viewModel != null) {
            viewModel.invoiceUpdateStatus(this.activity.getInvoiceId(), "PROCESSING");
        }
    }
}
