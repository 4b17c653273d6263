package unnamed;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GeneralResponseCallback implements Callback<GeneralResponse> {
    public final ResponseStates owner;

    public GeneralResponseCallback(ResponseStates responseStates) {
        this.owner = responseStates;
    }

    @Override
    public final void onFailure(Call<GeneralResponse> call, Throwable th) {
        // Network or conversion failures publish an error state carrying the throwable.
        this.owner.submitState.publish(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        String string;
        // Only a non-null, successful response counts as success. The body passed on may still be
        // null.
        if (response != null && response.isSuccessful()) {
            this.owner.submitState.publish(ViewState.Companion.success(response != null ? response.body() : null));
        } else {
            ObservableState state = this.owner.submitState;
            ViewState.Companion companion = ViewState.Companion;
            // A missing response or missing error body gives a null error message.
            if (response != null) {
                HttpBody errorBody = response.errorBody();
                string = errorBody != null ? errorBody.string() : null;
            } else {
                string = null;
            }
            state.publish(companion.error1(string));
        }
    }
}
