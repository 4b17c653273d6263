/*
 * A Retrofit callback that publishes the outcome of a ProjectIncentiveResponse request into the
 * repository's state as a ViewState. A success carries the body, and an error comes from either a
 * thrown failure or a non-2xx response.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ProjectIncentiveResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IncentiveCallback implements Callback<ProjectIncentiveResponse> {

    /**
     * Shared target: every outcome is written to this repository's getState().
     */
    public final IncentiveRepository viewModel;


    public IncentiveCallback(IncentiveRepository incentiveRepository) {
        this.viewModel = incentiveRepository;
    }

        @Override
        public final void onFailure(Call<ProjectIncentiveResponse> call, Throwable th) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            // Network or conversion failures arrive here, not in onResponse.
            viewModel.getState().setValue(ViewState.Companion.error(th));
        }

       @Override
        public final void onResponse(Call<ProjectIncentiveResponse> call, Response<ProjectIncentiveResponse> response) {
            Intrinsics.checkNotNullParameter(call, "call");
           Boolean bool = response != null ? response.isSuccessful() : null;
            // A null response fails here with a NullPointerException before any state is written.
            Intrinsics.checkNotNull(bool);
            boolean booleanValue = bool.booleanValue();
            IncentiveRepository incentiveRepository = viewModel;
            if (booleanValue) {
                // Success publishes the body, which Retrofit can leave null, for example on an
                // empty 204 response.
                incentiveRepository.getState().setValue(ViewState.Companion.success(response != null ? response.body() : null));
            } else {
                // A non-2xx result is reported as an error whose text is the content of the
                // errorBody.
                incentiveRepository.getState().postValue( ViewState.Companion.error1(String.valueOf(response != null && response.errorBody() != null ? ErrorBodies.string(response.errorBody()) : null)));
            }
        }
}
