/*
 * Retrofit callback that publishes the outcome of the items request to the host's itemsState
 * LiveData. Failures become error with the throwable, successful responses become success with the
 * body, and other responses become error1 with the error body text or null.
 */
package unnamed;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ViewState;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ViewStateCallback implements Callback {
    public final ItemsViewModel host;

    @Override
    public final void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.host.itemsState.setValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The body is cast to List, so a successful response must carry a list or null.
        if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            this.host.itemsState.setValue(ViewState.Companion.success((List) response.body()));
            return;
        }
        androidx.lifecycle.MutableLiveData state = this.host.itemsState;
        ViewState.Companion companion = ViewState.Companion;
        ResponseBody errorBody = response.errorBody();
        state.setValue(companion.error1(errorBody != null ? ErrorBodies.string(errorBody) : null));
    }

    public ViewStateCallback(ItemsViewModel viewModel) {
        this.host = viewModel;
    }
}
