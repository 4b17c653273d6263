/*
 * Turns each outcome of a ProfileDocument request into a ViewState. A thrown failure is wrapped by
 * error, a non-successful response by error2 with its error body, and a success is passed to
 * UiHelpers.postResponse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes every outcome of the profile request to viewModel.profileResult, so observers always
 * get either the response or an error.
 */
public final class ProfileCallback implements Callback<ProfileDocument> {
    public final ProfileViewModel viewModel;

    public ProfileCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<ProfileDocument> call, Throwable t) {
        // A null call or throwable throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.profileResult.postValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<ProfileDocument> call, Response<ProfileDocument> response) {
        // Both arguments are passed along with their parameter names. Only a true result sends the
        // response to UiHelpers.postResponse.
        boolean isResponse = ViewUtils.isResponseSuccessful(call, "call", response, "response");
        if (isResponse) {
            UiHelpers.postResponse(response, ViewState.Companion, viewModel.profileResult);
        } else {
            viewModel.profileResult.postValue(ViewState.Companion.error2(response.errorBody()));
        }

    }
}
