package unnamed;

import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.ViewState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts each OTP call outcome to presenter.otpState as an error or a success ViewState.
 */
public final class OtpResponseCallback implements Callback<OtpResponse> {
    public final ResponseStates presenter;

    public OtpResponseCallback(ResponseStates responseStates) {
        this.presenter = responseStates;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<OtpResponse> call, Throwable th) {
        // Transport and conversion failures arrive here and are posted as errors carrying the
        // Throwable.
        this.presenter.otpState.j(ViewState.Companion.error(th));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        // A null or unsuccessful response becomes an error carrying the error body text. The text
        // is null when there is no error body.
        if (!(response != null && response.isSuccessful())) {
            pg2 mutableLiveData = this.presenter.otpState;
            ViewState.Companion companion = ViewState.Companion;
            String string = null;
            if (response != null) {
                ResponseBody responseBodyErrorBody = response.errorBody();
                if (responseBodyErrorBody != null) {
                    string = responseBodyErrorBody.string();
                }
            }
            mutableLiveData.j(companion.error1(string));
            return;
        }
        // The body is posted as it is, even when null.
        this.presenter.otpState.j(ViewState.Companion.success(response != null ? (OtpResponse) response.body() : null));
    }
}
