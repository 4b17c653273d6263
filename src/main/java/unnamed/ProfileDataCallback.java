/*
 * Retrofit callback that stores the outcome of a profile request in the view model's profileState
 * LiveData: the parsed body on success, the exception on a network failure, and the error body
 * text otherwise.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.beltenor.brigade.data.models.ProfileDataResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

public final class ProfileDataCallback implements Callback<ProfileDataResponse>{

    public final ProfileViewModel viewModel;

    //Profile Data Response callback
    public ProfileDataCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<ProfileDataResponse> call, Throwable t) {
        NullChecks.checkParameterNotNull(call, "call");
        NullChecks.checkParameterNotNull(t, "t");
        // setValue must run on the main thread, which is where Retrofit on Android delivers
        // callbacks by default.
        this.viewModel.profileState.setValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<ProfileDataResponse> call, Response<ProfileDataResponse> response) {
        boolean isSuccessful = ViewUtils.isResponseSuccessful(call,"call",response,"response");
        if (isSuccessful) {
            // postValue hands the success state to the main thread asynchronously, so observers
            // may see it after this method returns.
            this.viewModel.profileState.postValue(ViewState.Companion.success(response.body()));
        } else {
            MutableLiveData<ViewState<ProfileDataResponse>> profileState = this.viewModel.profileState;
            ViewState.Companion companion = ViewState.Companion;
            ResponseBody errorBody = response.errorBody();
            // A response without an error body yields an error state built from null.
            profileState.setValue(companion.error1(errorBody != null ? ErrorBodies.string(errorBody) : null));
        }
    }
}
