/*
 * Retrofit callback that turns the outcome of a filter request into a ViewState on the
 * repository's filter LiveData. A network failure becomes an error carrying the Throwable, and a
 * successful response becomes a success carrying the body cast to a list of strings. An
 * unsuccessful HTTP response becomes an error carrying the error body text, or an empty string
 * when there is no error body.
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

public final class CustomerFilterCallback implements Callback {
    public final CustomerRepository viewModel;

    public CustomerFilterCallback(CustomerRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.getFilterState().setValue(ViewState.Companion.error(t));
    }


    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        boolean isSuccess = response.isSuccessful();
        CustomerRepository viewModel = this.viewModel;

        // Success uses postValue, which queues the value for the main thread, while both error
        // paths use setValue, which sets it at once and so must run on the main thread.
        if (isSuccess) {
            viewModel.getFilterState().postValue(ViewState.Companion.success((List<String>) response.body()));
        } else {
            MutableLiveData _uiState = viewModel.getFilterState();
            ViewState.Companion companion = ViewState.Companion;
            ResponseBody errorBody = response.errorBody();

            String message;
            if (errorBody != null) {
                message = ErrorBodies.string(errorBody);
            } else {
                message = null;
            }

            _uiState.setValue(companion.error1(message == null ? "" : message));
        }
    }
}
