package unnamed;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.contentBooking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContentBookingCallback implements Callback<contentBooking> {

	public final ContentBookingViewModel viewModel;

	public ContentBookingCallback(ContentBookingViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onFailure(Call<contentBooking> call, Throwable t) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(t, "t");
		ContentBookingViewModel viewModel = this.viewModel;
		// Transport failures become an error state that carries the throwable.
		viewModel.bookingState.j(ViewState.Companion.error(t));
	}

	@Override
	public void onResponse(Call<contentBooking> call, Response<contentBooking> response) {
		String errorText = null;
		// Also verifies that call and response are non-null.
		boolean resp = ViewUtils.isResponseSuccessful(call, "call", response, "response");
		ContentBookingViewModel vm = this.viewModel;
		if (resp) {
			MutableLiveData<ViewState<contentBooking>> state = vm.bookingState;
			ViewState.Companion companion = ViewState.Companion;
			UiHelpers.postResponse(response, companion, state);
		} else {
			// The error body may be absent. The error state then carries a null message.
			ResponseBody errorBody = response.errorBody();
			if (errorBody != null) {
				errorText = errorBody.string();
			}

			vm.bookingState.j(ViewState.Companion.error1(errorText));
		}

	}
}
