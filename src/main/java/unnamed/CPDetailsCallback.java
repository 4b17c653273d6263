/*
 * Retrofit callback that turns a meeting-details request into a ViewState posted on the
 * presenter's cpDetails LiveData. A successful response posts the body, an HTTP error posts the
 * error body text, and a transport failure posts the throwable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.CPDetailsMeeting;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CPDetailsCallback implements Callback<CPDetailsMeeting> {


	public final MeetingViewModelState presenter;

	public CPDetailsCallback(MeetingViewModelState presenter) {
		this.presenter = presenter;
	}


	@Override
	public final void onResponse(Call<CPDetailsMeeting> call, Response<CPDetailsMeeting> response) {
		if (response != null && response.isSuccessful()) {
			presenter.cpDetails.postValue(ViewState.Companion.success(response != null ? (CPDetailsMeeting) response.body() : null));
		} else {
			MutableLiveData state = presenter.cpDetails;
			ViewState.Companion companion = ViewState.Companion;
			// message stays null when there is no response or no error body, so error1 can receive
			// null here, unlike CPListCallback, which passes an empty string instead.
			String message = null;
			if (response != null) {
				ResponseBody errorBody = response.errorBody();
				if (errorBody != null) {
					message = ErrorBodies.string(errorBody);
				}
			}
			state.postValue(companion.error1(message));
		}
	}

	@Override
	public final void onFailure(Call<CPDetailsMeeting> call, Throwable throwable) {
		presenter.cpDetails.postValue(ViewState.Companion.error(throwable));
	}


}
