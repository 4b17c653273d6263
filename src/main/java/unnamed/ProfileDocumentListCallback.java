/*
 * Retrofit callback that turns a profile document list request into ViewState values posted on the
 * view model's profile LiveData. A network failure posts an error built from the Throwable. A
 * successful response posts the list. An unsuccessful response posts an error built from the error
 * body text.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.beltenor.brigade.data.models.ViewState;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

public final class ProfileDocumentListCallback implements Callback {
    public final ProfileViewModel viewModel;

    public ProfileDocumentListCallback(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        NullChecks.checkNotNullParameter(call, "call");
        NullChecks.checkNotNullParameter(th, "t");
        Log.e("ProfileVM", "API failed: " + th.getLocalizedMessage());
        // postValue lets this run off the main thread; observers get the value later on the main
        // thread.
        this.viewModel.getProfileResponse().postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The helper is handed the call and response along with their names as well as checking
        // success.
        boolean successful = ViewUtils.isResponseSuccessful(call, "call", response, "response");
        ProfileViewModel viewModel = this.viewModel;
        if (successful) {
            List list = (List) response.body();
            // The list is turned into JSON with Gson only for this log line.
            Log.d("ProfileVM", "API success: " + new Gson().toJson(list));
            // A successful response with an empty body stops here instead of posting a success.
            NullChecks.checkNotNull(list);
            viewModel.getProfileResponse().postValue(ViewState.Companion.success(list));
        } else {
            ResponseBody errorBody = response.errorBody();
            String string;
            // With no error body the message is null, so the log reads "API error: null" and
            // error1 receives null.
            if (errorBody != null) {
                string = ErrorBodies.string(errorBody);
            } else {
                string = null;
            }
            Log.e("ProfileVM", "API error: " + string);
            viewModel.getProfileResponse().postValue(ViewState.Companion.error1(string));
        }
    }
}
