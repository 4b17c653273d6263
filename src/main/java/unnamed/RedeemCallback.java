/*
 * Retrofit callback that turns a call's outcome into a ViewState set on the repository's
 * summaryResponse LiveData. setValue must run on the main thread, so both callbacks have to be
 * delivered there.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.ApiException;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes the call result, or an error, to the repository's state.
 */
public final class RedeemCallback implements Callback<Object> {
    public final RedeemRepository repository;

    public RedeemCallback(RedeemRepository redeemRepository) {
        this.repository = redeemRepository;
    }

    @Override
    public final void onFailure(Call<Object> call, Throwable th) {
        // Network or conversion failures set the Throwable itself as the error.
        this.repository.summaryResponse.setValue(ViewState.Companion.error(th));
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
        // A null response counts as a failure. A successful one sets its body as the success
        // value, even when that body is null.
        boolean isSuccess = response != null ? response.isSuccessful() : false;
        RedeemRepository redeemRepository = this.repository;
        if (isSuccess) {
            redeemRepository.summaryResponse.setValue(ViewState.Companion.success(response != null ? response.body() : null));
            return;
        }
        // Unsuccessful responses discard the server's body and set an ApiException carrying the
        // app's generic unexpected-error string instead.
        androidx.lifecycle.MutableLiveData summaryResponse = redeemRepository.summaryResponse;
        ViewState.Companion companion = ViewState.Companion;
        String string = WingmanApp.Companion.getInstance().getString(R.string.un_expected_error);
        Intrinsics.checkNotNullExpressionValue(string, "WingmanApp.instance.getS\u2026string.un_expected_error)");
        summaryResponse.setValue(companion.error(new ApiException(string)));
    }
}
