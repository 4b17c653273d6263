/*
 * Retrofit callback that turns the outcome of a banner request into a ViewState and posts it on
 * the view model's banner LiveData. A successful response posts its body as success. A
 * non-successful response posts an error built from the error-body text or a fallback message. A
 * transport failure posts an error built from the Throwable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.bannerRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BannerResponseCallback implements Callback<bannerRes> {
    public final LogoutViewModel viewModel;

    public BannerResponseCallback(LogoutViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void onResponse(Call<bannerRes> call, Response<bannerRes> response) {
        String str;
        // Anything the shared check does not accept falls through to the error path below.
        // postValue lets the update be made from the callback thread.
        if (ViewUtils.isSuccessful(call, "call", response, "response")) {
            this.viewModel.getBannerData().postValue(ViewState.Companion.success((bannerRes) response.body()));
            return;
        }
        MutableLiveData bannerImagesResponseLD = this.viewModel.getBannerData();
        ViewState.Companion companion = ViewState.Companion;
        ResponseBody errorBody = response.errorBody();
        // The fallback text covers two cases: no error body at all, and an error body whose text
        // comes back null.
        if (errorBody == null || (str = ErrorBodies.string(errorBody)) == null) {
            str = "Something went wrong..";
        }
        bannerImagesResponseLD.postValue(companion.error1(str));
    }

    @Override
    public void onFailure(Call<bannerRes> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Transport failures wrap the Throwable itself rather than a message string.
        this.viewModel.getBannerData().postValue(ViewState.Companion.error(th));
    }
}
