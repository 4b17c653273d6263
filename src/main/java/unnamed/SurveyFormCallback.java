/*
 * Retrofit callback that posts the outcome of a survey form request to the view model's general
 * response live data. A transport failure posts an error carrying the throwable. A successful
 * response with a body is posted through a helper. Anything else has its error body text, or a
 * fixed fallback, logged and posted as an error.
 */
package unnamed;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SurveyFormCallback implements Callback<GeneralResponse> {
    public final BrokerageViewModel repository;

    public SurveyFormCallback(BrokerageViewModel brokerageViewModel) {
        this.repository = brokerageViewModel;
    }

    @Override
    public final void onFailure(Call<GeneralResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.repository.generalResponse.postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        boolean isSuccessful = ViewUtils.isResponseSuccessful(call, "call", response, "response");
        BrokerageViewModel brokerageViewModel = this.repository;
        // A successful response whose body is null is also treated as an error.
        if (isSuccessful && response.body() != null) {
            UiHelpers.postResponse(response, ViewState.Companion, brokerageViewModel.generalResponse);
            return;
        }
        String str = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            str = ErrorBodies.string(errorBody);
        }
        Log.e("SurveyFormRepo", "API Error: " + str);
        // A null error text becomes Unknown server error, so observers always receive a message.
        brokerageViewModel.generalResponse.postValue(ViewState.Companion.error1(str == null ? "Unknown server error" : str));
    }
}
