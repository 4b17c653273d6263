/*
 * Retrofit callback that publishes the registered-events result to the repository's
 * registeredEvents LiveData as a ViewState. Failures post error(t); an unsuccessful or null
 * response posts error1 with the error body text, or null. A successful response posts success
 * only when its body is non-null. A successful response with a null body posts nothing, so
 * observers keep their previous state.
 */
package unnamed;

import com.beltenor.brigade.data.models.RegisteredEventsResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisteredEventsCallback implements Callback<RegisteredEventsResponse> {
    public final EventsRepository viewModel;

    public RegisteredEventsCallback(EventsRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<RegisteredEventsResponse> call, Throwable t) {
        this.viewModel.registeredEvents.postValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<RegisteredEventsResponse> call, Response<RegisteredEventsResponse> response) {
        boolean z = true;
        // A null response is handled the same as an unsuccessful one.
        if (response == null || !response.isSuccessful()) {
            z = false;
        }
        if (z) {
            RegisteredEventsResponse registeredEventsResponse = response.body();
            if (registeredEventsResponse != null) {
                this.viewModel.registeredEvents.postValue(ViewState.Companion.success(registeredEventsResponse));
                return;
            }
            return;
        }
        androidx.lifecycle.MutableLiveData registeredEvents = this.viewModel.registeredEvents;
        ViewState.Companion companion = ViewState.Companion;
        String str = null;
        // Checked for null again because this branch is also reached when response itself is null.
        okhttp3.ResponseBody errorBody = response != null ? response.errorBody() : null;
        if (errorBody != null) {
            str = ErrorBodies.string(errorBody);
        }
        registeredEvents.postValue(companion.error1(str));
    }
}
