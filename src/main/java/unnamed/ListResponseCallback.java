/*
 * Retrofit callback that turns a list request's result into a ViewState on the list view model's
 * live data. A success carries the response body as a List; a failure or an unsuccessful response
 * carries an error.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ViewState;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ListResponseCallback implements Callback {
    public final ListViewModel viewModel;

    public ListResponseCallback(ListViewModel listViewModel) {
        this.viewModel = listViewModel;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(th, "t");
        this.viewModel.liveData.setValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // ViewUtils.isResponseSuccessful receives both arguments along with their parameter names,
        // and its result alone picks the branch below.
        boolean successful = ViewUtils.isResponseSuccessful(call, "call", response, "response");
        ListViewModel viewModel = this.viewModel;
        if (successful) {
            viewModel.liveData.setValue(ViewState.Companion.success((List) response.body()));
        } else {
            MutableLiveData liveData = viewModel.liveData;
            ViewState.Companion companion = ViewState.Companion;
            // The error message is the error body's text, or null when there is no error body.
            ResponseBody errorBody = response.errorBody();
            liveData.setValue(companion.error1(errorBody != null ? ErrorBodies.string(errorBody) : null));
        }
    }
}
