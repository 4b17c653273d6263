/*
 * Retrofit callback that turns the outcome of a GeneralResponse request into ViewState values on
 * the owner's updateState LiveData. A network failure becomes an error built from the Throwable,
 * an unsuccessful response becomes an error carrying the error body text, and a successful
 * response becomes a success state holding the body.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignDocumentVerifyCallback implements Callback<GeneralResponse> {
    public final ResponseStates owner;

    public SignDocumentVerifyCallback(ResponseStates responseStates) {
        this.owner = responseStates;
    }

    @Override
    public final void onFailure(Call<GeneralResponse> call, Throwable th) {
        this.owner.updateState.setValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        ResponseBody errorBody;
        // A null or unsuccessful response counts as an error. The error body text is read when
        // there is a body; otherwise null is passed.
        if (response == null || !response.isSuccessful()) {
            MutableLiveData mutableLiveData = this.owner.updateState;
            ViewState.Companion companion = ViewState.Companion;
            String str = null;
            if (response != null && (errorBody = response.errorBody()) != null) {
                str = ErrorBodies.string(errorBody);
            }
            mutableLiveData.setValue(companion.error1(str));
            return;
        }
        this.owner.updateState.setValue(ViewState.Companion.success(response != null ? response.body() : null));
    }
}
