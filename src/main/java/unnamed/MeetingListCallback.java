/*
 * A Retrofit callback for the meeting list request that turns each outcome into a ViewState on the
 * viewState holder of a MeetingViewModelState. A failed call carries its Throwable; an
 * unsuccessful HTTP response carries its error body text.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.MeetingList;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MeetingListCallback implements Callback<MeetingList> {

    public final MeetingViewModelState viewModel;

    @Override
    public final void onFailure(Call<MeetingList> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // setValue, not postValue, is used because Retrofit on Android delivers enqueue callbacks
        // on the main thread, which setValue requires.
        viewModel.viewState.setValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<MeetingList> call, Response<MeetingList> response) {
        if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            // On success, UiHelpers.postResponse receives the response, the ViewState companion
            // and the holder to update.
            UiHelpers.postResponse(response, ViewState.Companion, viewModel.viewState);
            return;
        }

        MutableLiveData viewState = viewModel.viewState;
        ViewState.Companion companion = ViewState.Companion;
        ResponseBody errorBody = response.errorBody();
        String message;
        // A missing error body, or a null string read from it, becomes "", so error1 always gets a
        // non-null message.
        if (errorBody != null) {
            message = ErrorBodies.string(errorBody);
        } else {
            message = null;
        }
        viewState.setValue(companion.error1(message == null
                ? ""
                : message));
    }

    public MeetingListCallback(MeetingViewModelState viewModel) {
        this.viewModel = viewModel;
    }
}
