/*
 * Retrofit callback that posts each outcome to the holder's generalState LiveData. A network
 * failure posts an error holding the throwable, a successful response is handed to
 * UiHelpers.postResponse, and an unsuccessful one posts an error built from the error body text.
 * postValue lets these posts come from a background thread.
 */
package unnamed;

import okhttp3.ResponseBody;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GeneralResponseCallback3 implements Callback<GeneralResponse> {
    public final GeneralStateHolder viewModel;

    public GeneralResponseCallback3(GeneralStateHolder viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<GeneralResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.generalState.postValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        boolean isResponseSuccessful = ViewUtils.isResponseSuccessful(call, "call", response, "response");
        GeneralStateHolder generalStateHolder = viewModel;
        if (isResponseSuccessful) {
            UiHelpers.postResponse(response, ViewState.Companion, generalStateHolder.generalState);
            return;
        }
        MutableLiveData mutableLiveData2 = generalStateHolder.generalState;
        ViewState.Companion companion2 = ViewState.Companion;
        // An unsuccessful response may carry no error body, so its text is read only when one
        // exists.
        ResponseBody errorBody = response.errorBody();
        String string = null;
        if (errorBody != null) {
            string = ErrorBodies.string(errorBody);
        }
        // A missing body or null text becomes an empty message, so error1 is never given null.
        if (string == null) {
            string = "";
        }
        mutableLiveData2.postValue(companion2.error1(string));
    }
}
