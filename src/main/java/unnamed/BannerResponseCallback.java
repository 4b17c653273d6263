package unnamed;

import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.bannerRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BannerResponseCallback implements Callback<bannerRes> {
    public final HomeViewModel viewModel;

    public BannerResponseCallback(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void onResponse(Call<bannerRes> call, Response<bannerRes> response) {
        String str;
        // A successful response publishes its body and returns, so the error path never publishes
        // as well.
        if (CallbackChecks.isSuccessful(call, "call", response, "response")) {
            this.viewModel.bannerImagesResponseLD.publish(ViewState.Companion.success((bannerRes) response.body()));
            return;
        }
        LiveValue bannerImagesResponseLD = this.viewModel.bannerImagesResponseLD;
        ViewState.Companion companion = ViewState.Companion;
        HttpBody errorBody = response.errorBody();
        // The server's error body text becomes the message. The fixed text is used only when there
        // is no body or its text is null.
        if (errorBody == null || (str = errorBody.string()) == null) {
            str = "Something went wrong..";
        }
        bannerImagesResponseLD.publish(companion.error1(str));
    }

    @Override
    public void onFailure(Call<bannerRes> call, Throwable th) {
        ParameterChecks.checkNotNull(call, "call");
        ParameterChecks.checkNotNull(th, "t");
        // Transport failures publish the throwable itself rather than a message string.
        this.viewModel.bannerImagesResponseLD.publish(ViewState.Companion.error(th));
    }
}
