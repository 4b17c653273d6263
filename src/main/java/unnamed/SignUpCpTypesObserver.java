/*
 * Reacts to each company-type view state of the sign-up screen. While loading it shows the dialog
 * returned by getViewModel; on error it dismisses that dialog and toasts the message. On success
 * it fills the company-type spinner with a prompt followed by the received list. When the stored
 * config enables broker types, success also starts the broker-types request through the view
 * model's repository and leaves the dialog open.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.sign_up.SignUpActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Callback;

public final class SignUpCpTypesObserver implements LiveDataObserver {
    public final SignUpViewModel viewModel;
    public final SignUpActivity activity;

    public SignUpCpTypesObserver(SignUpActivity anchor, SignUpViewModel vm) {
        this.activity = anchor;
        this.viewModel = vm;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewState viewState = (ViewState) obj;
        SignUpActivity this_ = activity;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        SignUpViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$vm");
        Status status = viewState.getStatus();
        // A null status, or one not handled below, changes nothing.
        if (status != null) {
            switch (status) {
                case LOADING:
                    if (this_.getViewModel() != null) {
                        Dialog viewModel1 = this_.getViewModel();
                        if (viewModel1 != null) {
                            viewModel1.show();
                        }
                    }
                    break;
                case ERROR:
                    // Unlike the loading branch, the error branch requires the dialog, and a null
                    // one throws here.
                    Dialog viewModel3 = this_.getViewModel();
                    Intrinsics.checkNotNull(viewModel3);
                    if (viewModel3.isShowing()) {
                        Dialog viewModel2 = this_.getViewModel();
                        if (viewModel2 != null) {
                            viewModel2.dismiss();
                        }
                    }
                    String error = viewState.getError();
                    // A null message skips the toast, but the dialog is still dismissed.
                    if (error != null) {
                        Context applicationContext = this_.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        AppUtilsKt.showShortToast(applicationContext, error);
                    }
                    break;
                case SUCCESS:
                    ConfigResponse configResponse = UserPrefs.getConfig(this_);
                    ConfigData config = configResponse != null ? configResponse.getJsonConfig() : null;
                    // A missing config, or a missing JSON config, counts as broker types being
                    // off.
                    boolean showBrokerTypes = config != null && config.getBrokerType();
                    if (showBrokerTypes) {
                        SignUpRepository fetchBrokerTypes = viewModel.repository;
                        // Loading is set on the broker-types state before the request is queued,
                        // and the response is handled by SignUpBrokerTypesCallback with the same
                        // repository.
                        fetchBrokerTypes.brokerTypesState.setValue(ViewState.Companion.loading());
                        WingmanApp.Companion.getApi().getBrokerTypes()
                                .enqueue((Callback<List<String>>) (Callback) new SignUpBrokerTypesCallback(fetchBrokerTypes));

                    } else {
                        // With broker types off, the dialog is dismissed here if it is showing; as
                        // in the error branch, a null dialog throws.
                        Dialog dialog = this_.getViewModel();
                        Intrinsics.checkNotNull(dialog);
                        if (dialog.isShowing()) {
                            Dialog dialog1 = this_.getViewModel();
                            if (dialog1 != null) {
                                dialog1.dismiss();
                            }
                        }
                    }

                    ArrayList arrayList = this_.getReserveListP();
                    String stringExtra = this_.getString(R.string.select_company_type);
                    Intrinsics.checkNotNullExpressionValue(stringExtra, "getString(R.string.select_company_type)");
                    // The prompt is added first, so it sits at position 0 of the spinner, ahead of
                    // the received types.
                    arrayList.add(stringExtra);

                    Object obj2 = viewState.getData();
                    // A success must carry data; null data throws before the list is extended.
                    Intrinsics.checkNotNull(obj2);
                    arrayList.addAll((Collection) obj2);

                    ArrayAdapter<String> companyTypeSpinnerAdapter = new CompanyTypeSpinnerAdapter(this_, arrayList);
                    // Dropdown rows use the platform's simple spinner dropdown layout.
                    companyTypeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ((Spinner) this_.getCachedView(R.id.spn_cp_type)).setAdapter(companyTypeSpinnerAdapter);

                    break;
            }
        }
    }
}
