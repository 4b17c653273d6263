/*
 * Reacts to result codes sent to the agreement screen. Result 4 shows a success toast and closes
 * the screen. Result -1 marks the agreement as loaded and starts the view model's verification
 * with a null argument. Any other result, and the action code, are ignored.
 */
package unnamed;

import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;

public final class AccountAgreementListener
implements CustomerActionListener {
    public final AccountAgreementActivity activity;

    public AccountAgreementListener(AccountAgreementActivity accountAgreementActivity) {
        this.activity = accountAgreementActivity;
    }

    @Override
    public final void onAction(int action, int result, Object data) {
        AccountAgreementActivity accountAgreementActivity = this.activity;
        switch (result) {
            case 4: {
                AppUtilsKt.showToast(accountAgreementActivity, "Submitted Successfully");
                accountAgreementActivity.finish();
                break;
            }
            case -1: {
                accountAgreementActivity.isAgreementLoaded = true;
                SignDocumentViewModel viewModel = accountAgreementActivity.viewModel;
                // The view model may not be set yet; the loaded flag is still recorded before this
                // check.
                if (viewModel == null) break;
                viewModel.verifyAadhaar(null);
                break;
            }
        }
    }
}
