/*
 * Turns the result of a Retrofit call returning SMListResponse into a ViewState on the handler's
 * LiveData. A network failure becomes an error wrapping the throwable. A successful response with
 * a body becomes success. An unsuccessful response becomes an error carrying the error body text.
 */
package unnamed;

import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.SMListResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchResponseCallback implements Callback<SMListResponse> {
    public final SearchResponseHandler presenter;

    public SearchResponseCallback(SearchResponseHandler searchResponseHandler) {
        this.presenter = searchResponseHandler;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<SMListResponse> call, Throwable th) {
        this.presenter.state.setValue(ViewState.Companion.error(th));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<SMListResponse> call, Response<SMListResponse> response) {
        SMListResponse body;
        boolean z = false;
        if (response != null && response.isSuccessful()) {
            z = true;
        }
        if (z) {
            // A successful response with a null body, such as an HTTP 204, leaves the state
            // unchanged.
            if (!(response == null || (body = response.body()) == null)) {
                this.presenter.state.setValue(ViewState.Companion.success(body));
                return;
            }
            return;
        }
        androidx.lifecycle.MutableLiveData state = this.presenter.state;
        ResponseBody errorBody;
        String error;
        // A missing response or error body falls back to empty text, so error1 always gets a
        // non-null string.
        if (response != null && (errorBody = response.errorBody()) != null) {
            error = ErrorBodies.string(errorBody);
        } else {
            error = null;
        }
        state.setValue(ViewState.Companion.error1(error == null ? "" : error));
    }
}
