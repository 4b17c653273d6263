/*
 * Retrofit callback that turns the outcome of a booking request into a ViewState posted on the
 * view model's visit-state LiveData. A transport failure posts an error built from the throwable.
 * A successful response posts the body, and an unsuccessful one posts an error that carries the
 * error body text.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.contentBooking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContentBookingCallback implements Callback<contentBooking> {

	public final DatePickerFragment.SiteVisitViewModel viewModel;

	public ContentBookingCallback(DatePickerFragment.SiteVisitViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onFailure(Call<contentBooking> call, Throwable t) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(t, "t");
		DatePickerFragment.SiteVisitViewModel viewModel = this.viewModel;
		// postValue lets this run off the main thread; observers receive the value later on the
		// main thread.
		viewModel.getVisitState().postValue(ViewState.Companion.error(t));
	}

	@Override
	public void onResponse(Call<contentBooking> call, Response<contentBooking> response) {
		String errorText = null;
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		boolean resp = response.isSuccessful();
		DatePickerFragment.SiteVisitViewModel vm = this.viewModel;
		if (resp) {
			MutableLiveData<ViewState<contentBooking>> state = vm.getVisitState();
			state.postValue(ViewState.Companion.success(response.body()));
		} else {
			ResponseBody errorBody = response.errorBody();
			if (errorBody != null) {
				try {
					// string() reads the whole body, and an IOException is rethrown unchecked.
					// With no error body, the error text stays null.
					errorText = errorBody.string();
				} catch (IOException ex) {
					throw new RuntimeException(ex);
				}
			}

			vm.getVisitState().postValue(ViewState.Companion.error1(errorText));
		}

	}
}
