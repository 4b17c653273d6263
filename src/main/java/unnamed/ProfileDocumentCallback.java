/*
 * Retrofit callback that turns a profile document request into ViewState values on
 * viewModel.profileState: a failed call posts error with the Throwable, an unsuccessful response
 * posts error1 with the error body text, and a successful one posts success with the body.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileDocumentCallback implements Callback<ProfileDocument> {
    public final ResponseStates viewModel;

    public ProfileDocumentCallback(ResponseStates responseStates) {
        this.viewModel = responseStates;
    }

    @Override
    public final void onFailure(Call<ProfileDocument> call, Throwable th) {
        this.viewModel.profileState.postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<ProfileDocument> call, Response<ProfileDocument> response) {
        if (response == null || !response.isSuccessful()) {
            MutableLiveData profileState = this.viewModel.profileState;
            ViewState.Companion companion = ViewState.Companion;
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            String str = null;
            // When the response has no error body, error1 receives null.
            if (errorBody != null) {
                str = ErrorBodies.string(errorBody);
            }
            profileState.postValue(companion.error1(str));
            return;
        }
        // Response is non-null here because the null case returned above; the body itself may be
        // null and is posted as it is.
        this.viewModel.profileState.postValue(ViewState.Companion.success(response != null ? response.body() : null));
    }
}
