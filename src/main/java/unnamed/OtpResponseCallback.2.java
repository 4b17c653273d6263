package unnamed;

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
 * Posts each OTP request outcome to teamViewModel.otpState; postValue may be called from any
 * thread.
 */
public final class OtpResponseCallback implements Callback<OtpResponse> {
    public final TeamViewModel teamViewModel;

    public OtpResponseCallback(TeamViewModel teamViewModel) {
        this.teamViewModel = teamViewModel;
    }

    @Override
    public final void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        // Unsuccessful responses post an error carrying the app's generic unexpected-error text.
        if (!ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
            String string = WingmanApp.Companion.getInstance().getString(R.string.un_expected_error);
            Intrinsics.checkNotNullExpressionValue(string, "WingmanApp.instance.getS\u2026string.un_expected_error)");
            teamViewModel.otpState.postValue(ViewState.Companion.error(new ApiException(string)));
            return;
        }
        OtpResponse otpResponseBody = response.body();
        // A successful response with no body posts nothing.
        if (otpResponseBody != null) {
            teamViewModel.otpState.postValue(ViewState.Companion.success(otpResponseBody));
        }
    }

    @Override
    public final void onFailure(Call<OtpResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Network failures post the throwable itself.
        teamViewModel.otpState.postValue(ViewState.Companion.error(th));
    }
}
