/*
 * Retrofit callback that posts the result of the CP list request to the view model's cpListState.
 * Successful responses go through UiHelpers.postResponse, HTTP errors become an error state with
 * the error body text, and transport failures become an error that wraps the exception.
 */
package unnamed;

import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.CPListForSMResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CPListCallback implements Callback<CPListForSMResponse> {

	public final MeetingViewModelState viewModel;

	public CPListCallback(MeetingViewModelState viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onResponse(Call<CPListForSMResponse> call, Response<CPListForSMResponse> response) {
		if (response.isSuccessful()) {
			UiHelpers.postResponse(response, ViewState.Companion, viewModel.cpListState);
		} else {
			ResponseBody errorBody = response.errorBody();
			String message = errorBody != null ? ErrorBodies.string(errorBody) : null;
			// A missing error body becomes an empty string, so error1 never gets null from this
			// path.
			viewModel.cpListState.postValue(ViewState.Companion.error1(message == null ? "" : message));
		}
	}

	@Override
	public final void onFailure(Call<CPListForSMResponse> call, Throwable t) {
		viewModel.cpListState.postValue(ViewState.Companion.error(t));
	}
}
