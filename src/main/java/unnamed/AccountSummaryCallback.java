/*
 * Retrofit callback that turns the account summary request's outcome into a ViewState and posts it
 * to the view model's account-summary LiveData. Failures and unsuccessful responses both post
 * error states, and successful responses go through UiHelpers.postResponse.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.AccountSummaryData;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AccountSummaryCallback implements Callback<AccountSummaryData> {
    public final AccountSummaryViewModel viewModel;

    public AccountSummaryCallback(AccountSummaryViewModel invoiceViewModel) {
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final void onFailure(Call<AccountSummaryData> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // postValue can be called from any thread, and observers get the update on the main
        // thread; the throwable itself becomes the error state.
        this.viewModel.getAccountSummary().postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<AccountSummaryData> call, Response<AccountSummaryData> response) {
        if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            UiHelpers.postResponse(response, ViewState.Companion, this.viewModel.getAccountSummary());
            return;
        }
        MutableLiveData<ViewState<AccountSummaryData>> mutableLiveData = this.viewModel.getAccountSummary();
        ViewState.Companion companion = ViewState.Companion;
        ResponseBody errorBody = response.errorBody();
        // The error body is read as a string, and a missing body or null text becomes an empty
        // message, so error1 always receives a non-null string.
        String errorMessage = errorBody != null ? ErrorBodies.string(errorBody) : null;
        if (errorMessage == null) {
            errorMessage = "";
        }
        mutableLiveData.postValue(companion.error1(errorMessage));
    }
}
