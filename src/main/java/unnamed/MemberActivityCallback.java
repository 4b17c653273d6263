/*
 * Retrofit callback that turns a member-activity request into a ViewState posted to the view
 * model's LiveData. A transport failure posts an error carrying the Throwable. An HTTP error posts
 * an error built from the error body text, which is null when the body is missing or unreadable. A
 * successful response is handed to UiHelpers.postResponse.
 */
package unnamed;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.MemberActivityModel;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MemberActivityCallback implements Callback<MemberActivityModel> {
    public final MemberActivityViewModel viewModel;

    public MemberActivityCallback(MemberActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<MemberActivityModel> call2, Throwable th) {
        Intrinsics.checkNotNullParameter(call2, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // postValue may be called from any thread; observers receive the value on the main thread.
        viewModel.memberActivityState.postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<MemberActivityModel> call, Response<MemberActivityModel> response2) {
        boolean successful = response2.isSuccessful();
        if (successful) {
            UiHelpers.postResponse(response2, ViewState.Companion, viewModel.memberActivityState);
        } else {
            ResponseBody responseBody = response2.errorBody();
            String errorText = null;
            try {
                // string() reads and consumes the whole body, so it can be read only once.
                errorText = responseBody != null ? responseBody.string() : null;
            } catch (java.io.IOException e) {
                // An unreadable body is reported like a missing one.
            }
            viewModel.memberActivityState.postValue(ViewState.Companion.error1(errorText));
        }
    }
}
