/*
 * Retrofit callback that turns the launched-project request outcome into a ViewState set on the
 * owner's launchedProjectState LiveData. Network failures become error with the throwable,
 * successful responses become success with the parsed body, and every other response becomes
 * error1 with the error body text.
 */
package unnamed;

import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.LaunchedProjectResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LaunchedProjectCallback implements Callback<LaunchedProjectResponse> {
    public final ProjectViewModel owner;

    @Override
    public final void onFailure(Call<LaunchedProjectResponse> call, Throwable th) {
        this.owner.launchedProjectState.setValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<LaunchedProjectResponse> call, Response<LaunchedProjectResponse> response) {
        String str;
        String str2;
        LaunchedProjectResponse launchedProjectResponse;
        // A successful response may still carry a null body, which is passed to success unchanged.
        if (response != null && response.isSuccessful()) {
            ViewState.Companion companion = ViewState.Companion;
            if (response != null) {
                launchedProjectResponse = (LaunchedProjectResponse) response.body();
            } else {
                launchedProjectResponse = null;
            }
            this.owner.launchedProjectState.setValue(companion.success(launchedProjectResponse));
            return;
        }
        // For an unsuccessful response the error body is read as text; when there is no error
        // body, error1 receives null.
        if (response != null) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                str2 = ErrorBodies.string(errorBody);
            } else {
                str2 = null;
            }
            str = str2;
        } else {
            str = null;
        }
        this.owner.launchedProjectState.setValue(ViewState.Companion.error1(str));
    }

    public LaunchedProjectCallback(ProjectViewModel projectViewModel) {
        this.owner = projectViewModel;
    }
}
