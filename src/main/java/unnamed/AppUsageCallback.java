/*
 * Retrofit callback that turns the result of the app-usage request into a ViewState and posts it
 * on the view model's appUsageData LiveData. A network failure posts an error holding the thrown
 * cause. A response that ViewUtils.isSuccessful rejects posts an ApiException with a localized
 * generic message. An accepted response with a body posts success.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.ApiException;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.cpAppUsageRes;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppUsageCallback implements Callback<cpAppUsageRes> {
    public final AppUsageViewModel viewModel;

    public AppUsageCallback(AppUsageViewModel appUsageViewModel) {
        this.viewModel = appUsageViewModel;
    }

    @Override
    public final void onFailure(Call<cpAppUsageRes> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.viewModel.appUsageData.postValue(ViewState.Companion.error(t));
    }

    @Override
    public final void onResponse(Call<cpAppUsageRes> call, Response<cpAppUsageRes> response) {
        if (ViewUtils.isSuccessful(call, "call", response, "response")) {
            cpAppUsageRes res = response.body();
            // An accepted response whose body is null posts nothing, so observers keep the state
            // they last received.
            if (res != null) {
                this.viewModel.appUsageData.postValue(ViewState.Companion.success(res));
            }
        } else {
            MutableLiveData mutableLiveData = this.viewModel.appUsageData;
            ViewState.Companion companion = ViewState.Companion;
            WingmanApp wingmanApp = WingmanApp.instance;
            // The message comes from the application's string resources and not from the response,
            // so no server error text reaches observers.
            String string = WingmanApp.ServiceLocator.INSTANCE.getAppInstance().getString(R.string.un_expected_error);
            Intrinsics.checkNotNullExpressionValue(string, "WingmanApp.instance.getS…string.un_expected_error)");
            mutableLiveData.postValue(companion.error(new ApiException(string)));
        }
    }
}
