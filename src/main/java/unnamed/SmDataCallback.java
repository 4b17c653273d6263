/*
 * Retrofit callback that turns the outcome of an SMDataResponse request into ViewState values
 * posted to the view model's smDataState LiveData. A network failure posts an error built from the
 * throwable. A response that ViewUtils.isResponseSuccessful accepts is posted through
 * UiHelpers.postResponse. Any other response posts an error carrying the error body's text, or an
 * empty string when there is no body.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.SMDataResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SmDataCallback implements Callback<SMDataResponse> {

    public final MeetingViewModelState viewModel;

    public SmDataCallback(MeetingViewModelState meetingViewModel) {
        this.viewModel = meetingViewModel;
    }

    @Override
    public final void onFailure(Call<SMDataResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // postValue may be called from any thread, and observers receive the value on the main
        // thread.
        this.viewModel.smDataState.postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<SMDataResponse> call, Response<SMDataResponse> response) {
        boolean successful = ViewUtils.isResponseSuccessful(call, "call", response, "response");
        MeetingViewModelState viewModel = this.viewModel;
        if (successful) {
            UiHelpers.postResponse(response, ViewState.Companion, viewModel.smDataState);
        } else {
            MutableLiveData mutableLiveData = viewModel.smDataState;
            ViewState.Companion companion = ViewState.Companion;
            ResponseBody errorBody = response.errorBody();
            String str;
            // Without an error body there is no text to read, so the message falls back to empty.
            if (errorBody != null) {
                str = ErrorBodies.string(errorBody);
            } else {
                str = null;
            }
            // error1 always receives a non-null string, so a missing body gives an error with an
            // empty message.
            mutableLiveData.postValue(companion.error1(str == null ? "" : str));
        }
    }
}
