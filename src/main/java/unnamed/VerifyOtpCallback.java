/*
 * Retrofit callback for an OTP check whose answer carries no data. It turns the outcome into a
 * ViewState posted to the view model's stateTwo. A failed call posts error(th). A successful
 * response with a body posts success with the body's data. Anything else posts error1 with the
 * error body read as a string, or null. postValue lets this run on any thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.ApiResponses;
import com.beltenor.brigade.data.models.ViewState;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the pool-survey OTP check, posted into the repository state the survey screen sees as verifyOtpState.
 */
public final class VerifyOtpCallback implements Callback<ApiResponses<Unit>> {
    public final BrokerageViewModel repository;

    public VerifyOtpCallback(BrokerageViewModel brokerageViewModel) {
        this.repository = brokerageViewModel;
    }

    @Override
    public final void onFailure(Call<ApiResponses<Unit>> call, Throwable th) {
        this.repository.stateTwo.postValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<ApiResponses<Unit>> call, Response<ApiResponses<Unit>> response) {
        MutableLiveData<ViewState<Unit>> state = this.repository.stateTwo;
        ApiResponses<Unit> body = response.body();
        // A successful status with a null body also reaches the error branch, and Retrofit gives
        // no errorBody for successful responses, so error1 then gets null.
        if (response.isSuccessful() && body != null) {
            state.postValue(ViewState.Companion.success(body.getData()));
            return;
        }
        ResponseBody errorBody = response.errorBody();
        state.postValue(ViewState.Companion.error1(errorBody != null ? ErrorBodies.string(errorBody) : null));
    }
}
