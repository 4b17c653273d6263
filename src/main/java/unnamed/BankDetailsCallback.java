/*
 * Turns the result of the bank-details Retrofit call into a ViewState posted on the repository's
 * bankDetailsState LiveData. A transport failure posts an error that wraps the throwable. A
 * successful response goes to UiHelpers.postResponse. An unsuccessful one posts an error built
 * from the error body text.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.GetBankDetailsResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BankDetailsCallback implements Callback<GetBankDetailsResponse> {
    public final BankDetailsRepository viewModel;

    public BankDetailsCallback(BankDetailsRepository bankDetailsRepository) {
        this.viewModel = bankDetailsRepository;
    }

    @Override
    public void onFailure(Call<GetBankDetailsResponse> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        // postValue can be called from any thread, and observers get the value later on the main
        // thread.
        this.viewModel.bankDetailsState.postValue(ViewState.Companion.error(throwable));
    }

    @Override
    public void onResponse(Call<GetBankDetailsResponse> call, Response<GetBankDetailsResponse> response) {
        boolean isResponseSuccessful = ViewUtils.isResponseSuccessful(call, "call", response, "response");
        BankDetailsRepository bankDetailsRepository = this.viewModel;
        if (isResponseSuccessful) {
            UiHelpers.postResponse(response, ViewState.Companion, bankDetailsRepository.bankDetailsState);
            return;
        }
        MutableLiveData<ViewState<GetBankDetailsResponse>> errorLiveData = bankDetailsRepository.bankDetailsState;
        ViewState.Companion errorCompanion = ViewState.Companion;
        ResponseBody errorBody = response.errorBody();
        String message = null;
        if (errorBody != null) {
            message = ErrorBodies.string(errorBody);
        }
        // If there is no error body, or its text comes back null, the message is an empty string,
        // so error1 never receives null; for example, a 500 response with no body posts
        // error1("").
        if (message == null) {
            message = "";
        }
        errorLiveData.postValue(errorCompanion.error1(message));
    }
}
