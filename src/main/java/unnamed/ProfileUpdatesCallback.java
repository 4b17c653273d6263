/*
 * Turns the outcome of a Retrofit profile request into a ViewState on the view model's
 * profileUpdates LiveData. A transport failure posts an error carrying the Throwable, a successful
 * response posts success with its body, and an unsuccessful one posts an error built from the
 * error body's text.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileUpdatesCallback implements Callback<ProfileDocument> {
    public final ProfileViewModel viewModel;

    public ProfileUpdatesCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<ProfileDocument> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");

        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.profileUpdates.setValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<ProfileDocument> call, Response<ProfileDocument> response) {
        boolean successful = ViewUtils.isResponseSuccessful(call, "call", response, "response");
        if (successful) {
            MutableLiveData profileData = this.viewModel.profileUpdates;
            ViewState.Companion companion = ViewState.Companion;
            Object body = response.body();
            // A successful response whose body is null throws NullPointerException here instead of
            // posting success.
            Intrinsics.checkNotNull(body);
            profileData.setValue(companion.success(body));
        } else {
            MutableLiveData profileData = this.viewModel.profileUpdates;
            ViewState.Companion companion = ViewState.Companion;
            ResponseBody errorBody = response.errorBody();
            // When there is no error body, error1 receives null.
            profileData.setValue(companion.error1(errorBody != null ? ErrorBodies.string(errorBody) : null));
        }

    }
}
