/*
 * Retrofit callback for saving bank details that posts every outcome to the repository's
 * saveBankDetailsState. A transport failure posts the throwable as an error. A successful response
 * posts its body as success. Otherwise the error body's text, or an empty string when there is
 * none, is posted through error1. If reading that text throws an IOException, that exception is
 * posted as the error instead.
 */
package unnamed;

import com.beltenor.brigade.data.models.SaveBankDetailsResponse;
import com.beltenor.brigade.data.models.ViewState;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

public final class SaveBankDetailsCallback2 implements Callback<SaveBankDetailsResponse> {
    public final BankDetailsRepository viewModel;


    public SaveBankDetailsCallback2(BankDetailsRepository viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void onFailure(Call<SaveBankDetailsResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // postValue hands the state to LiveData's main-thread dispatch.
        this.viewModel.saveBankDetailsState.postValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<SaveBankDetailsResponse> call, Response<SaveBankDetailsResponse> response) {
        if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            androidx.lifecycle.MutableLiveData<ViewState<SaveBankDetailsResponse>> state = this.viewModel.saveBankDetailsState;
            state.postValue(ViewState.Companion.success(response.body()));
        } else {
            androidx.lifecycle.MutableLiveData<ViewState<SaveBankDetailsResponse>> state = this.viewModel.saveBankDetailsState;
            ViewState.Companion companion = ViewState.Companion;
            ResponseBody errorBody = response.errorBody();
            // Stays empty when there is no error body, so an error state is still posted.
            String message = "";
            if (errorBody != null) {
                String body;
                try {
                    // string() consumes and closes the error body, so it can be read only this
                    // once.
                    body = errorBody.string();
                } catch (IOException e) {
                    // A read failure is posted as an error state.
                    state.postValue(companion.error(e));
                    return;
                }
                if (body != null) {
                    message = body;
                }
            }

            // error1 takes the raw error-body text rather than a throwable.
            state.postValue(companion.error1(message));
        }

    }
}
