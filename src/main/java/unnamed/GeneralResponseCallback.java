/*
 * Retrofit callback that turns the outcome of a GeneralResponse call into a ViewState posted to
 * the owner's submitState LiveData. Success carries the body, an HTTP error carries the error body
 * text, and a transport failure carries the Throwable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GeneralResponseCallback implements Callback<GeneralResponse> {
    public final ResponseStates owner;

    public GeneralResponseCallback(ResponseStates responseStates) {
        this.owner = responseStates;
    }

    @Override
    public final void onFailure(Call<GeneralResponse> call, Throwable th) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // values are posted before delivery, only the last is seen.
        this.owner.submitState.postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        String string;
        // A null or non-2xx response takes the error branch: for example, a 404 with body text
        // posts error1 with that text, and a missing error body posts error1(null).
        if (response != null && response.isSuccessful()) {
            this.owner.submitState.postValue(ViewState.Companion.success(response != null ? response.body() : null));
        } else {
            MutableLiveData<ViewState<GeneralResponse>> state = this.owner.submitState;
            ViewState.Companion companion = ViewState.Companion;
            if (response != null) {
                ResponseBody errorBody = response.errorBody();
                string = errorBody != null ? ErrorBodies.string(errorBody) : null;
            } else {
                string = null;
            }
            state.postValue(companion.error1(string));
        }
    }
}
