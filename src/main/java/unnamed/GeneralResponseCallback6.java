/*
 * Publishes the outcome of a Retrofit call into the holder's result LiveData as a ViewState:
 * success carrying the body, or an error built from the throwable or from the error body text.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GeneralResponseCallback6 implements Callback<GeneralResponse> {

    public final ResponseRepository holder;

    public GeneralResponseCallback6(ResponseRepository holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(Call<GeneralResponse> call, Throwable t) {
        this.holder.result.setValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        // A successful response with a null body sets nothing, leaving result at its previous
        // value.
        if ((response != null) && response.isSuccessful()) {
            GeneralResponse body = response.body();
            if (body != null) {
                this.holder.result.setValue(ViewState.Companion.success(body));
            }
        } else {
            MutableLiveData result = this.holder.result;
            ViewState.Companion companion = ViewState.Companion;
            ResponseBody errorBody;
            String errorMessage;
            // When there is no response or no error body, error1 receives null instead of a
            // message.
            if ((response != null) && ((errorBody = response.errorBody()) != null)) {
                errorMessage = ErrorBodies.string(errorBody);
            } else {
                errorMessage = null;
            }
            result.setValue(companion.error1(errorMessage));
        }
    }
}
