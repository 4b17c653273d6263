/*
 * Turns each OTP request outcome into a ViewState posted to one LiveData chosen at construction:
 * teamViewModel's when that constructor was used, otherwise the presenter's. The paths differ: the
 * team path reports unsuccessful responses with a localized generic error and posts nothing when a
 * successful body is null, while the presenter path passes the server's error body text and posts
 * success even with a null body.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.ApiException;
import com.beltenor.brigade.data.models.OtpResponse;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts each OTP call outcome to presenter.otpState as an error or a success ViewState, or to
 * teamViewModel.otpState when built with a TeamViewModel; postValue may be called from any thread.
 */
public final class OtpResponseCallback implements Callback<OtpResponse> {
    public final ResponseStates presenter;
    public final TeamViewModel teamViewModel;

    public OtpResponseCallback(ResponseStates responseStates) {
        this.presenter = responseStates;
        this.teamViewModel = null;
    }

    public OtpResponseCallback(TeamViewModel teamViewModel) {
        this.teamViewModel = teamViewModel;
        this.presenter = null;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<OtpResponse> call, Throwable th) {
        if (teamViewModel != null) {
            // Only the team path rejects a null call or throwable up front; the presenter path
            // wraps whatever throwable it receives.
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            teamViewModel.otpState.postValue(ViewState.Companion.error(th));
            return;
        }
        this.presenter.otpState.postValue(ViewState.Companion.error(th));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        if (teamViewModel != null) {
            if (!ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                String string = WingmanApp.Companion.getInstance().getString(R.string.un_expected_error);
                Intrinsics.checkNotNullExpressionValue(string, "WingmanApp.instance.getS\u2026string.un_expected_error)");
                teamViewModel.otpState.postValue(ViewState.Companion.error(new ApiException(string)));
                return;
            }
            OtpResponse otpResponseBody = response.body();
            if (otpResponseBody != null) {
                teamViewModel.otpState.postValue(ViewState.Companion.success(otpResponseBody));
            }
            return;
        }
        // A null response is handled like an unsuccessful one, and the error text stays null when
        // there is no response or no error body.
        if (!(response != null && response.isSuccessful())) {
            MutableLiveData mutableLiveData = this.presenter.otpState;
            ViewState.Companion companion = ViewState.Companion;
            String string = null;
            if (response != null) {
                ResponseBody responseBodyErrorBody = response.errorBody();
                if (responseBodyErrorBody != null) {
                    string = ErrorBodies.string(responseBodyErrorBody);
                }
            }
            mutableLiveData.postValue(companion.error1(string));
            return;
        }
        // The body may be null here, and it is still posted as a success.
        this.presenter.otpState.postValue(ViewState.Companion.success(response != null ? response.body() : null));
    }
}
