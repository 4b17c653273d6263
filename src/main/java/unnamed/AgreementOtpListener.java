package unnamed;

import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;

/**
 * The Aadhaar OTP sheet's report on the agreement screen: once the code is verified the document
 * is reported as PROCESSING, as after the screen's own Aadhaar success.
 */
public final class AgreementOtpListener implements CustomerActionListener {
    public final AccountAgreementActivity activity;

    public AgreementOtpListener(AccountAgreementActivity accountAgreementActivity) {
        this.activity = accountAgreementActivity;
    }

    @Override
    public final void onAction(int position, int action, Object data) {
        SignDocumentViewModel viewModel = this.activity.viewModel;
        Integer id = this.activity.getProfileDocument().getId();
        if (action == OtpDialogActionsKt.HAPPYNEST_PRE_REGISTRATION_OTP_SUCCESS_ACTION && viewModel != null && id != null) {
            viewModel.checkDocumentSigningStatus(id, "PROCESSING");
        }
    }
}
