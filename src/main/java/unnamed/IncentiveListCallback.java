/*
 * Retrofit callback that turns the outcome of the incentive-list request into a ViewState on the
 * repository's incentivesState LiveData. Transport failures become error(t), and unsuccessful
 * responses become error1 carrying the error body text. Successful responses are handed to
 * UiHelpers.postResponse.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.IncentiveListResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IncentiveListCallback implements Callback<IncentiveListResponse> {
    public final LadderIncentivesRepository viewModel;

    public IncentiveListCallback(LadderIncentivesRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<IncentiveListResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // setValue must run on the main thread, so this relies on the callback being delivered
        // there.
        viewModel.getIncentivesState().setValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<IncentiveListResponse> call, Response<IncentiveListResponse> response) {
        int i = 0;
        // The flag is set from ViewUtils.isResponseSuccessful, which receives the call and
        // response together with their parameter names.
        if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            i = 1;
        }
        LadderIncentivesRepository viewModel = this.viewModel;
        if (i == 0) {
            MutableLiveData<ViewState<IncentiveListResponse>> mutableLiveData = viewModel.getIncentivesState();
            ResponseBody errorBody = response.errorBody();
            String string = errorBody == null ? null : ErrorBodies.string(errorBody);
            // A missing error body, or one whose text comes back null, yields an empty string, so
            // error1 is never given null.
            if (string == null) {
                string = "";
            }
            mutableLiveData.setValue(ViewState.Companion.error1(string));
        } else {
            MutableLiveData<ViewState<IncentiveListResponse>> mutableLiveData2 = viewModel.getIncentivesState();
            UiHelpers.postResponse(response, ViewState.Companion, mutableLiveData2);
        }
    }
}
